/*
 * Stores the server's UI style A/B test result. The flag becomes the home page style, and code and
 * flag are saved together as code:flag; for example, code A with flag 2 gives A:2. Errors are
 * ignored and keep the stored values.
 */
package com.talrerix.qz.main.presenter.impl;

import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.PageABTestEntity;

/**
 * 获取UI风格abtest
 */
class PageAbTestObserver extends ApiObserver<PageABTestEntity> {

    final LaunchPresenterImpl presenter;

    PageAbTestObserver(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccess(ApiResponse<PageABTestEntity> response) {
        String code = response.getData().getCode();
        String flag = response.getData().getFlag();
        AppPreferences.setAppHomeUiStyle(flag);
        AppPreferences.setAbTest(code + ":" + flag);
    }

    @Override
    public void onResponseError(ApiResponse<PageABTestEntity> response) {

    }

    @Override
    public void onRequestError(Throwable e, String message) {

    }
}
