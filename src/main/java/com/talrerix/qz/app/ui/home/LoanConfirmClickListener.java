/*
 * Confirm callback for the loan confirmation dialog. It records a confirm click tagged with the
 * caller's event name, then routes to the given URL from the fragment's activity.
 */
package com.talrerix.qz.app.ui.home;

import android.net.Uri;
import android.text.TextUtils;

import com.talrerix.qz.app.ui.home.dialog.LoanConfirmDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.router.Router;

class LoanConfirmClickListener implements LoanConfirmDialog.ConfirmCallback {
    final HomeFragment homeFragment;

    final String eventName;
    final String url;

    LoanConfirmClickListener(HomeFragment homeFragment, String eventName, String url) {
        this.homeFragment = homeFragment;
        this.eventName = eventName;
        this.url = url;
    }

    @Override
    public void onConfirm() {
        Tracker.getInstance().addClickEvent("home_loan_confirm_sure", eventName);
        // A null or empty URL skips navigation, but the click event has already been recorded.
        if (!TextUtils.isEmpty(url))
            Router.getInstance().create(Uri.parse(url)).navigate(homeFragment.getActivity());
    }
}
