/*
 * Handles the change-card action on a loan row: it logs a click event carrying the loan id and
 * bank card number, then opens the row's change-card URL through the router in the owning
 * fragment's activity.
 */
package com.talrerix.qz.app.ui.loan;

import android.net.Uri;
import android.text.TextUtils;

import com.talrerix.qz.app.ui.loan.adapter.LoanListAdapter;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.obbetia.nirvana.router.Router;

class ChangeCardClickListener implements LoanListAdapter.LoanItemClickListener {

    final LoanListSubFragment fragment;

    ChangeCardClickListener(LoanListSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoanItemClick(LoanListEntity.LoanItemEntity loanItemEntity) {
        Tracker.getInstance().addClickEvent("change_bank_card", loanItemEntity.getLoanId() + "," + loanItemEntity.getBankCardNo());
        // Rows without a change-card URL still log the click but navigate nowhere.
        if (!TextUtils.isEmpty(loanItemEntity.getChangeCardUrl()))
            Router.getInstance().create(Uri.parse(loanItemEntity.getChangeCardUrl())).navigate(fragment.getActivity());
    }
}
