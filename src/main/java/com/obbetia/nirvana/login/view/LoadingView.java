package com.obbetia.nirvana.login.view;

import mvp.base.core.lib.BaseView;

/**
 * View that can show a tip message and hide its loading indicator.
 */
public interface LoadingView extends BaseView {

    void showTip(String message);

    void dismissLoading();
}
