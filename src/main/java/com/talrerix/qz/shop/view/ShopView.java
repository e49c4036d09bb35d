package com.talrerix.qz.shop.view;

import lib.mvp.core.base.IView;

public interface ShopView extends IView {
    void sendCloseLoginEvent(String page);
}
