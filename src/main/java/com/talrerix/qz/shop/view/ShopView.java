/*
 * View contract the shop presenter calls to send the close-login event to the page.
 */
package com.talrerix.qz.shop.view;

import lib.mvp.base.core.MvpView;

public interface ShopView extends MvpView {
    void sendCloseLoginEvent(String page);
}
