/*
 * Handles taps on the guide screen's authenticate button. It records the click with Tracker, works
 * out which permissions the chosen channel needs, and then either asks for the missing ones
 * through RxPermissions or goes straight to FaceIdentityGuideActivity.startVerify. The request
 * outcome flows to PermissionGrantedConsumer or PermissionErrorConsumer, which reach back to the
 * activity through this listener's activity field.
 */
package com.obbetia.nirvana.face.identity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.constant.FaceIdentityChannelEnum;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.log.Logger;

import java.util.List;

class AuthButtonClickListener implements View.OnClickListener {
    final FaceIdentityGuideActivity activity;

    AuthButtonClickListener(FaceIdentityGuideActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件
     */
    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);

        // FPP needs only cameraPermissions; any other channel value, null included, gets
        // fullPermissions.
        String[] permissions = FaceIdentityChannelEnum.FPP.getValue().equals(activity.channel) ? activity.cameraPermissions : activity.fullPermissions;
        List<String> ungrantedPermissions = activity.getUngrantedPermissions(activity.getActivity(), permissions);
        // Below API 23 the ungranted list is always empty, so the request branch runs only on M
        // and above with at least one permission missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !CollectionUtils.isEmpty(ungrantedPermissions)) {
            Logger.log("请求权限");
            // 权限未授予
            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
            rxPermissions.request((String[]) ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]))
                    .subscribe(new PermissionGrantedConsumer(this), new PermissionErrorConsumer(this));
        } else {
            Logger.log("已授权", ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA));
            this.activity.startVerify();
        }
    }
}
