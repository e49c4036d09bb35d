/*
 * View contract driven by the SMS presenter: countdown progress and error text.
 */
package com.obbetia.nirvana.login.view;

import lib.mvp.base.core.BaseView;

public interface SmsCodeView extends BaseView {
    void updateCountdown(long next, long total);

    void showError(String message);
}
