package com.talrerix.qz.app.ui.loan;

import android.support.annotation.NonNull;

import com.talrerix.qz.loan.model.LoanStatusModel;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.d_2;

class RefreshListener implements d_2 {

    final NewLoanListFragment fragment;

    RefreshListener(NewLoanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull i refreshLayout) {
        // Each call builds a fresh LoanStatusModel and hands it on; the layout is not touched
        // here.
        org.greenrobot.eventbus.e.a().a(new LoanStatusModel());
    }
}
