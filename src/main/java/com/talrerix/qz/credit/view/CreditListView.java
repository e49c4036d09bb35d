package com.talrerix.qz.credit.view;

import core.ui.mvp.base.MvpView;

import com.obbetia.nirvana.data.net.entity.response.CreditListEntity;
import com.obbetia.nirvana.data.net.entity.response.InstallmentStatusEntity;

public interface CreditListView extends MvpView {

    /**
     * Called only when the privacy agreement response has status 0, and is passed that response's
     * version.
     */
    void showPrivacyVersion(String version);

    /**
     * 展示信用列表
     */
    void showCreditList(CreditListEntity data);

    /**
     * 展示分期状态
     */
    void showInstallmentStatus(InstallmentStatusEntity data);

}
