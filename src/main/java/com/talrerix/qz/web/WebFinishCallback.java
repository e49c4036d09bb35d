package com.talrerix.qz.web;

import android.app.Activity;
import android.content.Intent;

import com.talrerix.qz.web.entity.WebExtraParams;

/**
 * A page opened with extraNativeParams (a credit item): reaching one of its success urls closes
 * the web screen with RESULT_OK and the url as "successUrl".
 */
class WebFinishCallback implements AppWebFragment.OpenUrlListener {
    final AppWebActivity activity;
    final AppWebFragment fragment;
    final WebExtraParams params;

    WebFinishCallback(AppWebActivity activity, AppWebFragment fragment, WebExtraParams params) {
        this.activity = activity;
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onSuccessUrl(String url) {
        Intent data = new Intent();
        data.putExtra("successUrl", url);
        activity.setResult(Activity.RESULT_OK, data);
        if (AppWebActivity.isActivityAlive(activity)) {
            activity.finish();
        }
    }

    @Override
    public void onClosed() {
    }
}
