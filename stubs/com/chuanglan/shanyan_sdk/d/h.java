// Stand-in for the ShanYan one-key login SDK's click listener for a custom view the app adds to
// the authorization page (shrunk name d.h).
package com.chuanglan.shanyan_sdk.d;

import android.content.Context;
import android.view.View;

public interface h {
    void a(Context context, View view);
}
