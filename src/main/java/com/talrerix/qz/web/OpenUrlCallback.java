package com.talrerix.qz.web;

import com.obbetia.nirvana.face.identity.ResultCallback;
import com.talrerix.qz.web.bridge.entity.OpenUrlEntity;

/**
 * A page opened by the page's open-url call: reaching a success url answers status 1 with that url
 * and pops the page; closing it first answers status 0.
 */
class OpenUrlCallback implements AppWebFragment.OpenUrlListener {
    final AppWebActivity activity;
    final AppWebFragment fragment;
    final ResultCallback<OpenUrlEntity> callback;

    OpenUrlCallback(AppWebActivity activity, AppWebFragment fragment, ResultCallback<OpenUrlEntity> callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onSuccessUrl(String url) {
        OpenUrlEntity entity = new OpenUrlEntity();
        entity.setStatus(1);
        entity.setSuccessUrl(url);
        callback.onResult(entity);
        activity.closeFragment(fragment);
    }

    @Override
    public void onClosed() {
        OpenUrlEntity entity = new OpenUrlEntity();
        entity.setStatus(0);
        callback.onResult(entity);
    }
}
