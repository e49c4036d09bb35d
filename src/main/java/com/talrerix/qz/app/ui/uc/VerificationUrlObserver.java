/*
 * Handles the response to a verification URL request made from SettingActivity. On success, it
 * reads doVerificationUrl from the response data and opens it in a browser the user picks from a
 * chooser. If no installed app can view the link, it shows a toast asking the user to get a
 * browser. The two error callbacks take no action.
 */
package com.talrerix.qz.app.ui.uc;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;

import java.util.Map;

class VerificationUrlObserver extends ApiObserver<Map> {
    final SettingActivity activity;

    VerificationUrlObserver(SettingActivity a) {
        activity = a;
    }

    @Override
    public void onResponseSuccess(ApiResponse<Map> response) {
        // The data map must contain doVerificationUrl, because its value is converted with
        // toString before parsing.
        String url = response.getData().get("doVerificationUrl").toString();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI, so
        // the chooser opens only when at least one app can.
        if (intent.resolveActivity(activity.getActivity().getPackageManager()) != null) { //有需要处理页面跳转的应用
            Logger.info("componentName = " + intent.resolveActivity(activity.getActivity().getPackageManager()).getClassName());
            activity.getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(activity.getActivity().getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponseError(ApiResponse<Map> response) {

    }

    @Override
    public void onRequestError(Throwable t, String msg) {

    }
}
