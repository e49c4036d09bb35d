/*
 * Records a dialog-shown event when the home ad dialog appears, under the fixed key home_ad_dialog
 * and the ad's name. The ad entity is read from the shared DownloadedPopupListener.
 */
package com.talrerix.qz.app.ui.home;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

/**
 * 弹窗显示监听
 */
class AdDialogShowListener implements DialogInterface.OnShowListener {

    final DownloadedPopupListener adHandler;

    AdDialogShowListener(DownloadedPopupListener adHandler) {
        this.adHandler = adHandler;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("home_ad_dialog", adHandler.entity.getName());
    }
}
