/*
 * Handles a loan row click from the list adapter. It logs the loan id and state, then opens the
 * row's URL through the router only when the URL is non-empty and the clickable flag equals the
 * enabled status.
 */
package com.talrerix.qz.app.ui.loan;

import android.net.Uri;
import android.text.TextUtils;

import com.talrerix.qz.app.ui.loan.adapter.LoanListAdapter;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.constant.EnableEnum;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.obbetia.nirvana.router.Router;

class LoanItemClickListener implements LoanListAdapter.LoanItemClickListener {

    final LoanListSubFragment fragment;

    LoanItemClickListener(LoanListSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoanItemClick(LoanListEntity.LoanItemEntity loanItemEntity) {
        Tracker.getInstance().addClickEvent("loan_list", loanItemEntity.getLoanId() + "," + loanItemEntity.getState());
        // A null clickable value makes equals return false, so such rows are not opened.
        if (!TextUtils.isEmpty(loanItemEntity.getUrl()) && Integer.valueOf(EnableEnum.YES.getStatus()).equals(loanItemEntity.getClickable()))
            Router.getInstance().create(Uri.parse(loanItemEntity.getUrl())).navigate(fragment.getActivity());
    }
}
