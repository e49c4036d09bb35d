package com.talrerix.qz.credit.view;

import lib.mvp.base.core.MvpView;

import com.obbetia.nirvana.data.net.entity.response.InstallmentStatusEntity;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;
import com.obbetia.nirvana.data.net.entity.response.UserCenterInfoEntity;

public interface CreditListView extends MvpView {

    /**
     * Called only when the privacy agreement response has status 0, and is passed that response's
     * version.
     */
    void showPrivacyVersion(String version);

    /**
     * 展示信用列表
     */
    void showCreditList(MyCreditData data);

    /**
     * 展示分期状态
     */
    void showInstallmentStatus(InstallmentStatusEntity data);

    /**
     * 展示个人中心信息
     */
    void showUserCenterInfo(UserCenterInfoEntity data);

    /**
     * The privacy agreement allows the item: open it.
     */
    void handleCreditItemClick(MyCreditData.CreditItemDataEntity item);

    /**
     * The privacy agreement of the given version is not agreed yet: ask before opening the item.
     */
    void onPrivacyStatusChanged(String version, MyCreditData.CreditItemDataEntity item);

    /**
     * The user's answer to the privacy agreement has been taken; status 1 is agreed.
     */
    void onPrivacyStatusUpdated(int status, MyCreditData.CreditItemDataEntity item);

}
