/*
 * Turns a pull-to-refresh into a LoanStatusModel event posted on the default EventBus; the refresh
 * layout itself is not finished here.
 */
package com.talrerix.qz.app.ui.loan;

import android.support.annotation.NonNull;

import com.talrerix.qz.loan.model.LoanStatusModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final NewLoanListFragment fragment;

    RefreshListener(NewLoanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoanStatusModel());
    }
}
