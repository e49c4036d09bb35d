/*
 * Declares no methods of its own; it binds the MVP presenter type to CreditListView views.
 */
package com.talrerix.qz.credit.contract;

import lib.mvp.base.core.MvpPresenter;

import com.talrerix.qz.credit.view.CreditListView;

public interface CreditListPresenter<V extends CreditListView> extends MvpPresenter<V> {
}
