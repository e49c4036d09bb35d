package com.talrerix.qz.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.talrerix.qz.web.entity.WebExtraParams;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.PostCookieReq;

import java.util.ArrayList;
import java.util.List;

/**
 * A page opened with extraNativeParams (a credit item): on one of its success urls the page's
 * cookies go to the server for the item, then the web screen closes with RESULT_OK and the url as
 * "successUrl".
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
    public void onSuccessUrl(final String url) {
        PostCookieReq request = new PostCookieReq();
        request.setOs("android");
        request.setCurrentUrl(url);
        request.setSuccessUrl(url);
        request.setCreditCode(params.getCode());
        request.setSubCode(params.getSubCode());
        request.setCookieList(readCookies(url));
        activity.showLoading();
        ApiClient.getInstance().getApiService().postCookie(ApiRequest.create(request))
                .subscribe(new ApiObserver<NoBody>() {
                    @Override
                    public void onResponseSuccess(ApiResponse<NoBody> response) {
                        activity.hideLoading();
                        finishWithResult(url);
                    }

                    @Override
                    public void onResponseError(ApiResponse<NoBody> response) {
                        activity.hideLoading();
                        activity.showToast(response.getErrormsg());
                        finishWithResult(url);
                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {
                        activity.hideLoading();
                        activity.showToast(message);
                        finishWithResult(url);
                    }
                });
    }

    @Override
    public void onClosed() {
    }

    private List<PostCookieReq.CookieEntity> readCookies(String url) {
        List<PostCookieReq.CookieEntity> cookies = new ArrayList<>();
        String header = CookieManager.getInstance().getCookie(url);
        if (TextUtils.isEmpty(header)) {
            return cookies;
        }
        for (String pair : header.split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            PostCookieReq.CookieEntity cookie = new PostCookieReq.CookieEntity();
            cookie.setName(pair.substring(0, eq).trim());
            cookie.setValue(pair.substring(eq + 1).trim());
            cookies.add(cookie);
        }
        return cookies;
    }

    private void finishWithResult(String url) {
        Intent data = new Intent();
        data.putExtra("successUrl", url);
        activity.setResult(Activity.RESULT_OK, data);
        if (AppWebActivity.isActivityAlive(activity)) {
            activity.finish();
        }
    }
}
