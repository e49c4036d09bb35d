/*
 * Loads home-page data through the API service and hands each result to the view, a LiveData field
 * or the user info store. Each load method sends one request and handles its outcome in a
 * ResultObserver's onFinish callback. Most of them drop failed results silently, while
 * loadHomeState passes every result to the view, failed ones included. loadHomeData combines the
 * home state with the loan products and law reminder, and adds those two only when a token exists.
 * The law reminder is the one value kept in the presenter, and the page observes it rather than
 * being called with it.
 */
package com.talrerix.qz.home.presenter.impl;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.talrerix.qz.home.view.HomeView;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.request.ShowInfoReq;
import com.obbetia.nirvana.data.net.entity.response.HomeStateEntity;
import com.obbetia.nirvana.data.net.entity.response.LawReminderEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanProductResponse;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;
import com.obbetia.nirvana.data.net.entity.response.UserInfoResponse;

import lib.mvp.base.core.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * 首页: show info, home state, loan products, law reminder and the user's profile.
 */
public class HomePresenterImpl<V extends HomeView> extends BasePresenter<V> {

    /**
     * Show info of the home page (all types) is requested under this stage.
     */
    private static final int HOME_STAGE = 2;

    /**
     * Set only from loadLawReminder's callback with successful, non-null data, so observers are
     * first notified only after such a response.
     */
    private final MutableLiveData<LawReminderEntity> lawReminder = new MutableLiveData<>();

    /**
     * Exposed under the read-only LiveData type, so callers can observe the reminder but cannot
     * set it.
     */
    public LiveData<LawReminderEntity> getLawReminder() {
        return lawReminder;
    }

    /**
     * @param showCounts per item key, how often its popup has been shown on this page
     */
    public void loadShowInfo(Map<String, Integer> showCounts) {
        ShowInfoReq request = new ShowInfoReq();
        request.setStage(HOME_STAGE);
        // The caller's counts map is passed to the request as given; this method neither copies it
        // nor checks it.
        request.setDisplayVO(showCounts);
        ApiClient.getInstance().getApiService().getShowInfo(ApiRequest.create(request))
                .subscribe(new ResultObserver<List<ShowInfoEntity>>() {
                    @Override
                    public void onFinish(ApiResult<List<ShowInfoEntity>> result) {
                        // A failed result is ignored, so the view keeps whatever show info it
                        // already has.
                        if (ApiResult.isSuccess(result)) {
                            getView().showShowInfo(result.getData());
                        }
                    }
                });
    }

    public void loadHomeState(boolean showLoading) {
        // The callback below does not hide loading, so when showLoading is true the view's
        // showHomeState has to end it.
        if (showLoading) {
            getView().showLoading();
        }
        ApiClient.getInstance().getApiService().getHomeState(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new ResultObserver<HomeStateEntity>() {
                    @Override
                    public void onFinish(ApiResult<HomeStateEntity> result) {
                        // There is no success check here, unlike the other loads, so the view must
                        // check the result itself.
                        getView().showHomeState(result);
                    }
                });
    }

    public void loadLoanProducts() {
        ApiClient.getInstance().getApiService().getLoanProducts(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new ResultObserver<LoanProductResponse>() {
                    @Override
                    public void onFinish(ApiResult<LoanProductResponse> result) {
                        // On failure the view is not called and keeps its current products.
                        if (ApiResult.isSuccess(result)) {
                            getView().showLoanProducts(result.getData());
                        }
                    }
                });
    }

    /**
     * A reminder from the server reaches the page through getLawReminder().
     */
    public void loadLawReminder() {
        ApiClient.getInstance().getApiService().getLawReminder(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new ResultObserver<LawReminderEntity>() {
                    @Override
                    public void onFinish(ApiResult<LawReminderEntity> result) {
                        // Both conditions are required: a successful response without data leaves
                        // the previous reminder in place.
                        if (ApiResult.isSuccess(result) && result.getData() != null) {
                            lawReminder.setValue(result.getData());
                        }
                    }
                });
    }

    /**
     * Refreshes the stored profile, e.g. whether the user has verified the real name.
     */
    public void loadUserInfo() {
        ApiClient.getInstance().getApiService().getUserInfo(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new ResultObserver<UserInfoResponse>() {
                    @Override
                    public void onFinish(ApiResult<UserInfoResponse> result) {
                        // Returning early on failure or empty data leaves every stored profile
                        // value unchanged.
                        if (!ApiResult.isSuccess(result) || result.getData() == null) {
                            return;
                        }
                        // Each field is copied into the store separately; isId5 is what feeds
                        // setIdVerify.
                        UserInfoResponse.UserEntity user = result.getData().getUser();
                        UserInfoStore.setIdVerify(user.getIsId5());
                        UserInfoStore.setMobileMask(user.getMobileMask());
                        UserInfoStore.setRealNameMask(user.getRealNameMask());
                        UserInfoStore.setIdNoMask(user.getIdNoMask());
                        UserInfoStore.setUserId(user.getUserId());
                    }
                });
    }

    /**
     * The home state, and for a logged-in user the loan products and the law reminder.
     */
    public void loadHomeData(boolean showLoading) {
        loadHomeState(showLoading);
        // Without a token only the home state is requested. For example, a logged-out user
        // triggers one request and a logged-in user triggers three.
        if (TokenManager.hasToken()) {
            loadLoanProducts();
            loadLawReminder();
        }
    }
}
