/*
 * Sends a tap on the home ad dialog to the fragment's ad-click routing after recording the click.
 * It takes both the fragment and the ad entity from the shared DownloadedPopupListener.
 */
package com.talrerix.qz.app.ui.home;

import android.view.View;

import com.talrerix.qz.track.Tracker;

/**
 * 弹窗点击监听
 */
class AdDialogClickListener implements View.OnClickListener {

    final DownloadedPopupListener adHandler;

    AdDialogClickListener(DownloadedPopupListener adHandler) {
        this.adHandler = adHandler;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        adHandler.homeFragment.handleAdClick(adHandler.entity);
    }
}
