// Stand-in for the ShanYan one-key login SDK's authorization page: shows the page the app
// configured (auth.c_2) and runs the login when its button is tapped.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.os.Bundle;

import com.chuanglan.shanyan_sdk.auth.c_2;

public class ShanYanAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        c_2 config = manager.config();
        if (config == null) {
            finish();
            return;
        }
        manager.pageOpened(this);
        setContentView(config.createPage(this, new Runnable() {
            @Override
            public void run() {
                manager.performLoginClick();
            }
        }));
    }
}
