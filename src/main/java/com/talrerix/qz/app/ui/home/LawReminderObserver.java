/*
 * Observes law reminder data and shows a fresh LawReminderDialog for each update. Any earlier
 * dialog kept under the lawDialog key in the fragment's dialog registry is replaced.
 */
package com.talrerix.qz.app.ui.home;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.talrerix.qz.app.ui.home.dialog.LawReminderDialog;
import com.obbetia.nirvana.data.net.entity.response.LawReminderEntity;

class LawReminderObserver implements Observer<LawReminderEntity> {
    final HomeFragment homeFragment;

    LawReminderObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onChanged(@Nullable LawReminderEntity entity) {
        // Dismissing by key first means repeated updates replace the open law dialog instead of
        // stacking new ones.
        homeFragment.dismissDialogByKey("lawDialog");

        Dialog dialog = new LawReminderDialog(homeFragment.getActivity(), entity);
        // The dialog is not cancelable, so back presses and outside touches do not close it.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new LawPopupShowListener(LawReminderObserver.this));
        dialog.setOnDismissListener(new LawPopupDismissListener(LawReminderObserver.this));
        dialog.show();
        // The dialog is registered after show so that a later update can find and dismiss it.
        homeFragment.putDialog("lawDialog", dialog);
    }
}
