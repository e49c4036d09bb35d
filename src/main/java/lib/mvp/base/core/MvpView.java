package lib.mvp.base.core;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;

/**
 * What a presenter may ask of its page: context, page name and the loading and message display.
 */
public interface MvpView {

    Context getContext();

    Activity getActivity();

    /**
     * Names the page as the source of a request, so the page can pick up the login event for it.
     */
    String getPageName();

    void showLoading();

    void hideLoading();

    void showToast(String text);

    void showToast(@StringRes int resId);

    void showMessage(String message);
}
