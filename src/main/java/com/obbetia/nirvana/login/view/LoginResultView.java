package com.obbetia.nirvana.login.view;

import mvp.base.core.lib.BaseView;

/**
 * View told when a login has completed successfully.
 */
public interface LoginResultView extends BaseView {

    void onLoginSuccess();
}
