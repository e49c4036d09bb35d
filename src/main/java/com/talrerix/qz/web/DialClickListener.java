package com.talrerix.qz.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Customer service button: opens the dialer with the page's service number.
 */
class DialClickListener implements View.OnClickListener {
    final AppWebFragment.FragmentCallback callback;
    final String phoneNumber;

    DialClickListener(AppWebFragment.FragmentCallback callback, String phoneNumber) {
        this.callback = callback;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(intent);
    }
}
