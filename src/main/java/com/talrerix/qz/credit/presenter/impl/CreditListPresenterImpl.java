/*
 * Presenter for the personal center: each public method starts one or two API requests, and an
 * observer then updates the view or routes onward. The cached privacyAgreement holds the credit
 * item flow together. loadCreditData or a click fetches and stores it, requestCreditItem reuses
 * it, and updatePrivacyStatus changes its status locally. The installment flow loops: the observer
 * of getInstallmentJumpUrl calls onJumpFailed, which reloads the installment status.
 */
package com.talrerix.qz.credit.presenter.impl;

import com.talrerix.qz.credit.contract.CreditListPresenter;
import com.talrerix.qz.credit.view.CreditListView;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.CreditItemUrlReq;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;
import com.obbetia.nirvana.data.net.entity.response.PrivacyAgreementEntity;
import com.obbetia.nirvana.data.net.entity.response.UserCenterInfoEntity;

import lib.mvp.base.core.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心：用户信息、我的信用（授信项）、授信隐私协议与分期入口
 */
public class CreditListPresenterImpl extends BasePresenter<CreditListView>
        implements CreditListPresenter<CreditListView> {

    /**
     * Null until a privacy agreement fetch succeeds. PrivacyAgreementObserver and
     * ItemPrivacyObserver write it, which is why it has package access, and the credit item
     * methods read it.
     */
    PrivacyAgreementEntity privacyAgreement;

    /**
     * No loading is shown here, yet UserCenterInfoObserver still hides loading on errors.
     */
    public void loadUserCenterInfo() {
        ApiClient.getInstance().getApiService().getUserCenterInfo(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new UserCenterInfoObserver());
    }

    /**
     * The credit items and the privacy agreement that goes with them; loading is not shown.
     */
    public void loadCreditData() {
        // The two requests are independent, so the agreement may arrive before or after the list.
        // Passing false tells CreditListObserver not to hide loading.
        ApiClient.getInstance().getApiService().getMyCreditData(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new CreditListObserver(this, false));
        ApiClient.getInstance().getApiService().getPrivacyAgreement(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new PrivacyAgreementObserver(this));
    }

    /**
     * A credit item was clicked before the page knew the privacy agreement: the agreement decides
     * whether the item opens or the agreement is asked first.
     */
    public void requestCreditItem(MyCreditData.CreditItemDataEntity item) {
        // A cached agreement skips the request. Otherwise loading stays up until
        // ItemPrivacyObserver hides it, on any outcome.
        if (privacyAgreement != null) {
            dispatchCreditItem(item);
            return;
        }
        getView().showLoading();
        ApiClient.getInstance().getApiService().getPrivacyAgreement(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new ItemPrivacyObserver(item));
    }

    /**
     * Callers make sure privacyAgreement is set first. Status 1 opens the item; any other value,
     * such as 0, passes the version so the view can ask for agreement first.
     */
    final void dispatchCreditItem(MyCreditData.CreditItemDataEntity item) {
        if (privacyAgreement.getStatus() == 1) {
            getView().handleCreditItemClick(item);
        } else {
            getView().onPrivacyStatusChanged(privacyAgreement.getVersion(), item);
        }
    }

    /**
     * Sends the user's answer to the agreement and goes on with the item meanwhile.
     */
    public void updatePrivacyStatus(String creditType, int status, MyCreditData.CreditItemDataEntity item) {
        Map<String, Object> request = new HashMap<>();
        request.put("creditType", creditType);
        request.put("status", status);
        // The version is null when no agreement has been loaded.
        request.put("version", privacyAgreement == null ? null : privacyAgreement.getVersion());
        getView().showLoading();
        ApiClient.getInstance().getApiService().updatePrivacyAgreement(ApiRequest.create(request))
                .subscribe(new PrivacyAgreementUpdateObserver(this));
        // The local status changes without waiting for the server, and later clicks dispatch on
        // it. For example, status 1 makes the next requestCreditItem open items directly, even if
        // the update request fails.
        if (privacyAgreement != null) {
            privacyAgreement.setStatus(status);
        }
        getView().onPrivacyStatusUpdated(status, item);
    }

    /**
     * The item's page address comes from the server; it opens with the item's parameters.
     */
    public void requestCreditParams(String code, String subCode, int paramsType, int cookieClearMode, List<String> successUrlList) {
        // Only code and subCode go to the server; the other values reach the page through
        // CreditItemUrlObserver, which takes paramsType and cookieClearMode in swapped order.
        CreditItemUrlReq request = new CreditItemUrlReq();
        request.setCreditItemCode(code);
        request.setSubCode(subCode);
        getView().showLoading();
        ApiClient.getInstance().getApiService().getCreditItemUrl(ApiRequest.create(request))
                .subscribe(new CreditItemUrlObserver(this, code, subCode, cookieClearMode, paramsType, successUrlList));
    }

    public void loadInstallmentStatus() {
        ApiClient.getInstance().getApiService().getInstallmentStatus(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new InstallmentStatusObserver(this));
    }

    /**
     * With false nothing is shown, but InstallmentJumpUrlObserver still calls hideLoading on each
     * outcome.
     */
    public void getInstallmentJumpUrl(boolean showLoading) {
        if (showLoading) {
            getView().showLoading();
        }
        ApiClient.getInstance().getApiService().getInstallmentJumpUrl(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new InstallmentJumpUrlObserver(this));
    }

    /**
     * The installment flow cannot be entered now: its entry is refreshed.
     */
    public void onJumpFailed() {
        // InstallmentJumpUrlObserver calls this when the server denies the jump or returns no URL.
        loadInstallmentStatus();
    }

    /**
     * Success shows the info without hiding loading. Errors only hide it, and the view shows no
     * message.
     */
    private class UserCenterInfoObserver extends ApiObserver<UserCenterInfoEntity> {
        @Override
        public void onResponseSuccess(ApiResponse<UserCenterInfoEntity> response) {
            getView().showUserCenterInfo(response.getData());
        }

        @Override
        public void onResponseError(ApiResponse<UserCenterInfoEntity> response) {
            getView().hideLoading();
        }

        @Override
        public void onRequestError(Throwable e, String message) {
            getView().hideLoading();
        }
    }

    private class ItemPrivacyObserver extends ApiObserver<PrivacyAgreementEntity> {
        final MyCreditData.CreditItemDataEntity item;

        ItemPrivacyObserver(MyCreditData.CreditItemDataEntity item) {
            this.item = item;
        }

        @Override
        public void onResponseSuccess(ApiResponse<PrivacyAgreementEntity> response) {
            getView().hideLoading();
            // Caching the agreement before dispatching lets later clicks skip the fetch, and
            // dispatchCreditItem then reads this value.
            privacyAgreement = response.getData();
            dispatchCreditItem(item);
        }

        @Override
        public void onResponseError(ApiResponse<PrivacyAgreementEntity> response) {
            // On either error the item is not opened and the agreement stays uncached.
            getView().hideLoading();
            getView().showMessage(response.getErrormsg());
        }

        @Override
        public void onRequestError(Throwable e, String message) {
            getView().hideLoading();
            getView().showMessage(message);
        }
    }
}
