/*
 * Runs once the GPS switch request finishes. It uploads the location only when the stored switch
 * is open and the launch activity is still alive and in the foreground. Any exception is
 * swallowed, so a failed upload never reaches the request chain.
 */
package com.talrerix.qz.main.presenter.impl;

import android.app.Activity;
import android.os.Build;

import com.obbetia.nirvana.base.ActivityTracker;
import com.obbetia.nirvana.base.constant.SwitchEnum;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.base.manager.GpsUploader;

import io.reactivex.functions.Action;

/**
 * describe : gps开关请求结束后，尝试上传位置
 */
class LaunchWindowAction implements Action {

    final LaunchPresenterImpl presenter;

    LaunchWindowAction(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        //当GPS开关打开时，尝试获取位置并上传
        if (SwitchEnum.OPEN.getValue().equals(AppPreferences.getGpsSwitch())) {
            try {
                Activity activity = presenter.getView().getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                } else if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                    return;
                } else if (ActivityTracker.getInstance().isInBackground()) {
                    return;
                }

                GpsUploader.uploadLocationIfEnabled(presenter.getView().getContext());
            } catch (Exception e) {
                //上传位置错误，直接丢弃
            }
        }
    }
}
