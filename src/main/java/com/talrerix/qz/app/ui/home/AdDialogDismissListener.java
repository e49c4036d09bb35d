/*
 * Records a dialog-hidden event when the home ad dialog is dismissed, under the fixed key
 * home_ad_dialog and the ad's name. The ad entity is read from the shared DownloadedPopupListener.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

/**
 * 弹窗销毁监听
 */
class AdDialogDismissListener implements DialogInterface.OnDismissListener {

    final DownloadedPopupListener adHandler;

    AdDialogDismissListener(DownloadedPopupListener adHandler) {
        this.adHandler = adHandler;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("home_ad_dialog", adHandler.entity.getName());
    }
}
