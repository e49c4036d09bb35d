/*
 * View contract with a single callback for a successful login.
 */
package com.obbetia.nirvana.login.view;

import lib.mvp.base.core.BaseView;

public interface LoginResultView extends BaseView {

    void onLoginSuccess();
}
