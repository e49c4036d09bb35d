/*
 * View contract for showing a text tip and closing a loading indicator.
 */
package com.obbetia.nirvana.login.view;

import lib.mvp.base.core.BaseView;

public interface LoadingView extends BaseView {

    void showTip(String message);

    void dismissLoading();
}
