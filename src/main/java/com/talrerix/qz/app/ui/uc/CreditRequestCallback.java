/*
 * Receives the result of a privacy agreement dialog for one credit item. For any status other than
 * 0, it forwards the credit type, status and item given at construction to the fragment
 * presenter's updatePrivacyStatus.
 */
package com.talrerix.qz.app.ui.uc;

import com.talrerix.qz.app.credit.dialog.PrivacyAgreementDialog;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;

class CreditRequestCallback implements PrivacyAgreementDialog.OnFinishListener {
    final MineFragment fragment;
    final String creditType;
    final MyCreditData.CreditItemDataEntity creditItem;

    CreditRequestCallback(MineFragment frag,
                          String t,
                          MyCreditData.CreditItemDataEntity item) {
        fragment = frag;
        creditType = t;
        creditItem = item;
    }

    @Override
    public void onFinish(int status) {
        if (status == 0) {
            return;
        }
        fragment.presenter.updatePrivacyStatus(creditType, status, creditItem);
    }
}
