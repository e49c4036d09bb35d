package com.talrerix.qz.credit.presenter.impl;

import com.talrerix.qz.credit.contract.CreditListPresenter;
import com.talrerix.qz.credit.view.CreditListView;
import com.obbetia.nirvana.data.net.entity.response.PrivacyAgreementEntity;

import core.ui.mvp.base.BasePresenter;

public class CreditListPresenterImpl extends BasePresenter<CreditListView>
        implements CreditListPresenter<CreditListView> {

    /**
     * Latest privacy agreement response, set by the privacy observer on every success whatever its
     * status.
     */
    PrivacyAgreementEntity privacyAgreement;

    public void getInstallmentJumpUrl(boolean showLoading) {
        throw null;
    }

    public void onJumpFailed() {
        throw null;
    }
}
