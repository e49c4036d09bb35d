package com.talrerix.qz.shop.ui;

import android.view.View;

/**
 * The load view's retry button reloads the page.
 */
class RefreshClickListener implements View.OnClickListener {

    final ShopFragment fragment;

    RefreshClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadView.hide();
        fragment.webView.reload();
    }
}
