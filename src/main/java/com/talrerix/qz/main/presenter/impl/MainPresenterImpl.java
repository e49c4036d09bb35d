/*
 * Presenter for the main screen that sends several independent requests through the shared
 * ApiClient and passes the results to the attached MainView or to local stores. The version check
 * is the only chained path: a successful response goes to handleUpdate, which may route to the
 * upgrade page, and then registerPushAlias uploads the device's push alias. loadPopup refreshes
 * the stored user profile only when a token exists. The other load methods hand their responses to
 * separate observer classes that call back into the view. getVersion and loadPopup read getView(),
 * so a view must be attached when they run.
 */
package com.talrerix.qz.main.presenter.impl;

import android.text.TextUtils;

import com.talrerix.qz.main.contract.MainPresenter;
import com.talrerix.qz.main.view.MainView;
import com.obbetia.nirvana.base.AppPkgType;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.RedPointTypeEnum;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.StringUtils;
import com.obbetia.nirvana.common.crypto.Md5Utils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.PushAliasReq;
import com.obbetia.nirvana.data.net.entity.request.RedPointReq;
import com.obbetia.nirvana.data.net.entity.request.VersionReq;
import com.obbetia.nirvana.data.net.entity.response.UserInfoResponse;
import com.obbetia.nirvana.data.net.entity.response.VersionResponse;
import com.obbetia.nirvana.push.PushManager;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

import lib.mvp.base.core.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPresenterImpl<V extends MainView> extends BasePresenter<V> implements MainPresenter<V> {
    /**
     * Decides whether a reminder-type update should be shown now, and saves the version code and
     * reminder time it used in AppPreferences. A missing interval or version code, or a zero
     * interval or server time, always means show. A version code not seen before shows at once and
     * makes its sysTime the baseline. Otherwise it shows only once the stored time plus the
     * interval is reached, and then restarts the timer at sysTime.
     */
    private boolean isUpdateDue(VersionResponse.UpdateAppEntity updateApp) {

        if (TextUtils.isEmpty(updateApp.getDisplayInterval()) || TextUtils.isEmpty(updateApp.getVersionCode())) {
            return true;
        }
        // The interval arrives as fractional hours and is truncated to milliseconds: "0.5" gives
        // 3,600,000 × 0.5 = 1,800,000. A non-numeric value throws, and handleUpdate catches it.
        long displayInterval = (long) (TimeUnit.HOURS.toMillis(1) * Double.parseDouble(updateApp.getDisplayInterval()));
        long sysTime = updateApp.getSysTime();
        if (sysTime == 0 || displayInterval == 0)
            return true;
        long versionCode = Long.parseLong(updateApp.getVersionCode());

        if (versionCode != AppPreferences.getLastUpgradeReminderVersionCode()) {
            AppPreferences.setLastUpgradeReminderVersionCode(versionCode);
            AppPreferences.setLastUpgradeReminderTime(sysTime);
            return true;
        }

        long lastepromptTime = AppPreferences.getLastUpgradeReminderTime();
        // Example: last reminder 1,000,000, interval 1,800,000 and sysTime 2,900,000 give
        // 2,800,000 <= 2,900,000, so it prompts and stores 2,900,000 as the new reminder time.
        boolean shouldRepromptTime = lastepromptTime + displayInterval <= sysTime;
        if (shouldRepromptTime) {
            AppPreferences.setLastUpgradeReminderTime(sysTime);
        }
        return shouldRepromptTime;

    }

    @Override
    public void loadRedPoints() {
        // WindowInfoObserver receives the result and shows the window on the view only on success.
        ApiClient.getInstance().getApiService().getRenMaiWindowInfo(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new WindowInfoObserver(this));
    }


    @Override
    public void loadUserInfo() {
        // retry(2) resubscribes up to two more times after an error before the failure reaches the
        // observer.
        ApiClient.getInstance().getApiService().getEnableStatus(ApiRequest.create(NoBody.IGNORE))
                .retry(2L)
                .subscribe(new EnableStatusObserver(MainPresenterImpl.this));
    }

    @Override
    public void getVersion() {
        // The request identifies the device, channel, package type and installed version. Version
        // name and code come from the view's context, so the view must be attached here.
        VersionReq data = new VersionReq();
        data.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        data.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
        data.setPackageType(AppPkgType.getPkgType());
        data.setVersion(DensityUtils.getVersionName(((MainView) getView()).getContext()));
        data.setVersionCode(String.valueOf(DensityUtils.getVersionCode(((MainView) getView()).getContext())));
        data.setAndroidId(DensityUtils.getAndroidId(MyApplication.getInstance()));
        data.setImei(DensityUtils.getImei(MyApplication.getInstance()));

        ApiClient.getInstance().getApiService().checkVersion(ApiRequest.create(data))
                .subscribe(new ApiObserver<VersionResponse>() {
                    @Override
                    public void onResponseSuccess(ApiResponse<VersionResponse> response) {
                        VersionResponse data = response.getData();
                        // Update handling runs before the alias upload. Both happen only on a
                        // successful response, because the error callbacks do nothing.
                        handleUpdate(data.getUpdateApp());
                        registerPushAlias();
                    }

                    @Override
                    protected RequestInfo getLoginSourceData() {
                        return null;
                    }

                    @Override
                    public void onResponseError(ApiResponse<VersionResponse> response) {
                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {
                    }
                });
    }

    @Override
    public void loadPopup() {
        // Without a stored token the request is skipped entirely, so nothing is cleared or
        // refreshed for signed-out users.
        if (!TokenManager.hasToken()) {
            return;
        }
        ApiClient.getInstance().getApiService().getUserInfo(ApiRequest.create(new NoBody()))
                .retry(2L)
                .subscribe(new ApiObserver<UserInfoResponse>() {
                    @Override
                    protected RequestInfo getLoginSourceData() {
                        // Tags the request with the current page name as its login source;
                        // getView() must still return a MainView when this runs.
                        RequestInfoImpl requestInfo = new RequestInfoImpl();
                        requestInfo.setSource(((MainView) MainPresenterImpl.this.getView()).getPageName());
                        return requestInfo;
                    }

                    @Override
                    public void onResponseError(ApiResponse<UserInfoResponse> response) {
                    }

                    @Override
                    public void onResponseSuccess(ApiResponse<UserInfoResponse> response) {
                        try {
                            // Clears earlier user data first, so fields that the new response
                            // leaves empty do not keep old values.
                            UserInfoStore.logout();
                            UserInfoResponse data = response.getData();
                            // Any exception in this block, such as a null data or user, is logged
                            // and followed by a second logout() call.
                            UserInfoResponse.UserEntity user = data.getUser();

                            UserInfoStore.setIdVerify(user.getIsId5());
                            UserInfoStore.setMobileMask(user.getMobileMask());
                            UserInfoStore.setRealNameMask(user.getRealNameMask());
                            UserInfoStore.setIdNoMask(user.getIdNoMask());
                            UserInfoStore.setUserId(user.getUserId());

                            // The key for Md5Utils.encrypt is the device id right-padded with '0'
                            // to 16 characters: a 10-character id gets six zeros appended. Longer
                            // ids are used as they are.
                            String key = DeviceUtils.getDeviceId2(MyApplication.getInstance());
                            if (StringUtils.length(key) < 16) {
                                key = StringUtils.padEnd(key, 16, '0');
                            }

                            // Each of these fields is stored only after passing through
                            // Md5Utils.encrypt with that key, and only when the response holds a
                            // non-empty value.
                            if (!TextUtils.isEmpty(user.getMobile())) {
                                //用户手机号
                                UserInfoStore.setMobile(Md5Utils.encrypt(user.getMobile(), key));
                            }
                            if (!TextUtils.isEmpty(user.getRealName())) {
                                //用户姓名
                                UserInfoStore.setRealName(Md5Utils.encrypt(user.getRealName(), key));
                            }
                            if (!TextUtils.isEmpty(user.getIdNo())) {
                                //身份证号码
                                UserInfoStore.setIdNo(Md5Utils.encrypt(user.getIdNo(), key));
                            }
                            if (!TextUtils.isEmpty(user.getEmail())) {
                                //邮箱
                                UserInfoStore.setEmail(Md5Utils.encrypt(user.getEmail(), key));
                            }

                        } catch (Exception e) {
                            Logger.error(e);
                            UserInfoStore.logout();
                        }
                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {
                    }
                });
    }

    @Override
    public void loadBanner() {
        RedPointReq req = new RedPointReq();
        // Both red point types are requested in one call as a comma-joined type string.
        req.setType(RedPointTypeEnum.SECOND_CONFIRM.getType()+","+RedPointTypeEnum.UNUSED_COUPON.getType());
        ApiClient.getInstance().getApiService().getRedPoints(ApiRequest.create(req))
                .subscribe(new RedPointObserver(this));
    }

    /**
     * Uploads a one-element list that pairs the device id with the name of the current push
     * service; the response is ignored.
     */
    public void registerPushAlias() {
        List<PushAliasReq> list = new ArrayList<>();
        PushAliasReq data = new PushAliasReq();
        data.setPushAlias(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        data.setPushService(PushManager.getPushService().name());
        list.add(data);
        ApiClient.getInstance().getApiService().uploadPushAlias(ApiRequest.create(list)).subscribe(ApiObserver.IGNORE);
    }

    /**
     * Routes to the upgrade page by status: 3 forces the upgrade, 2 shows an optional reminder
     * only when isUpdateDue allows it, and any other value does nothing. An empty status returns
     * early. A non-numeric status, a null entity or a routing failure is caught and logged.
     */
    private void handleUpdate(VersionResponse.UpdateAppEntity updateApp) {
        try {
            if (TextUtils.isEmpty(updateApp.getStatus())) {
                return;
            }
            switch (Integer.valueOf(updateApp.getStatus())) {
                case 3:  //强制更新

                    RouteRequest forceRequest = Router.getInstance().create("/newUpgradeApp/");
                    // The forced and reminder routes pass the same extras and flags and differ
                    // only in forceUpgrade.
                    forceRequest.putBoolean("forceUpgrade", true);
                    forceRequest.putString("downloadUrl", updateApp.getUrl());
                    forceRequest.putString("upgradeHints", updateApp.getMemo());
                    forceRequest.putString("version", updateApp.getVersion());
                    forceRequest.putStringArrayList("upgradeHintsList", updateApp.getMemoList());
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
                    forceRequest.setFlags(872415232);
                    forceRequest.navigate();

                    break;

                case 2: //提醒更新
                    // isUpdateDue records the new reminder time itself whenever it returns true.
                    if (!isUpdateDue(updateApp))
                        return;

                    RouteRequest remindRequest = Router.getInstance().create("/newUpgradeApp/");
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
                    remindRequest.setFlags(872415232);
                    remindRequest.putBoolean("forceUpgrade", false);
                    remindRequest.putString("downloadUrl", updateApp.getUrl());
                    remindRequest.putString("upgradeHints", updateApp.getMemo());
                    remindRequest.putString("version", updateApp.getVersion());
                    remindRequest.putStringArrayList("upgradeHintsList", updateApp.getMemoList());
                    remindRequest.navigate();
                    break;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
