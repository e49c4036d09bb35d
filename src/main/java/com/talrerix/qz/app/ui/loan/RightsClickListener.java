/*
 * Handles the rights action on a loan row. It logs the loan id with the row's button text, then
 * routes to the button URL, if present, in the fragment's activity with a closeType extra.
 */
package com.talrerix.qz.app.ui.loan;

import android.net.Uri;
import android.text.TextUtils;

import com.talrerix.qz.app.ui.loan.adapter.LoanListAdapter;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

class RightsClickListener implements LoanListAdapter.LoanItemClickListener {

    final LoanListSubFragment fragment;

    RightsClickListener(LoanListSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoanItemClick(LoanListEntity.LoanItemEntity loanItemEntity) {
        Tracker.getInstance().addClickEvent("loan_list_rights", loanItemEntity.getLoanId() + "," + loanItemEntity.getBtoText());
        if (!TextUtils.isEmpty(loanItemEntity.getBtoUrl())) {
            RouteRequest request = Router.getInstance().create(Uri.parse(loanItemEntity.getBtoUrl()));
            // closeType is put as the string "1", so it arrives as a string extra, not an int.
            request.putString("closeType", "1");
            request.navigate(fragment.getActivity());
        }
    }
}
