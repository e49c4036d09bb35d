/*
 * Opens the dialer prefilled with this listener's number when the view is clicked, after logging
 * the click.
 */
package com.talrerix.qz.app.ui.loan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrerix.qz.track.Tracker;

class DialClickListener implements View.OnClickListener {

    final String phone;
    final NewLoanListFragment fragment;

    DialClickListener(NewLoanListFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.phone));
        // ACTION_DIAL only fills in the number; the user still has to place the call.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.fragment.startActivity(dialIntent);
    }
}
