/*
 * Application class that sets up SDKs, routing, networking and lifecycle tracking when the process
 * starts. Only the chat SDK is set up in every process. All other setup, including the static
 * instance, runs in the main package process. appReady gates version checks and push routing, and
 * an ExitAppEvent from EventBus clears it and closes every tracked activity. uploadDeviceInfo
 * sends device details on an IO thread together with the OAID passed in.
 */
package com.obbetia.nirvana.base;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import chat.sdk.core.ui.ChatSdk;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.talrerix.qz.lib.util.Utils;
import com.obbetia.nirvana.base.event.ExitAppEvent;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.ScreenUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.entity.request.DeviceInfoReq;
import com.obbetia.nirvana.push.PushManager;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplication extends MultiDexApplication {

    /**
     * Assigned only in the main process, so getInstance returns null in other processes.
     */
    private static MyApplication instance;

    private AppStatus appState = new AppStatus();

    private boolean appReady = false;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    private void initDeviceIdSdk() {
        MdidSdkHelper.InitSdk(this, true, new OaidListener(this));
    }

    private void initPushSdk() {
        PushManager.init(getApplicationContext(), new PushMessageHandler());
    }

    private void initStatisticSdk() {
        StatisticInitializer.init(this, new TrackEventProvider());
    }

    private void initUmengSdk() {
        UMConfigure.init(this, DensityUtils.getMetaData(this, "UMENG_KEY"), ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    private void initChatHeadImage() {
        // 客户头像全局控制
        DefaultUserInfoProvider infoProvider = new DefaultUserInfoProvider(this);
        // 将默认图标设置为客户头像
        ChatSdk.init(this, R.drawable.chat_head_image, infoProvider);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before code in secondary dex files is loaded during
        // onCreate.
        MultiDex.install(this);
        JLibrary.InitEntry(base);
        Logger.logDebug("attachBaseContext init start ------>" + System.currentTimeMillis());
    }

    public boolean isAppReady() {
        return appReady;
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onCreate() {
        super.onCreate();
        // Called before the process check, so the chat SDK is set up in every process of the app.
        initChatHeadImage();

        String curProcessName = DensityUtils.getProcessName(this, android.os.Process.myPid());
        // Other processes, such as those some SDKs start, stop here and skip the rest of the
        // setup.
        if (!getPackageName().equals(curProcessName)) {
            return;
        }
        Utils.init(this);
        ScreenUtils.init(this);

        instance = this;
        AppContextHolder.initialize(this);

        EventBus.getDefault().register(this);

        Logger.logDebug("PreferenceManager init start ------>" + System.currentTimeMillis());
        // Preferences and the router come before the network client and the start service. The
        // start service is resolved through the router, and request parameters read preferences.
        AppPreferences.initialize(this);
        Logger.logDebug("Router init start ------>" + System.currentTimeMillis());
        Router.init(this);

        Logger.logDebug("RetrofitClient init start ------>" + System.currentTimeMillis());
        ApiClient.init(new ApiCommonProvider());
        Logger.logDebug("Umeng init start ------>" + System.currentTimeMillis());
        initUmengSdk();
        Logger.logDebug("Push init start ------>" + System.currentTimeMillis());
        initPushSdk();
        Logger.logDebug("Statistic init start ------>" + System.currentTimeMillis());
        initStatisticSdk();
        // Looks up the start service through the route and runs it with the application context.
        AppStartService appStartService = (AppStartService) Router.getInstance().create("/app/start").navigate();
        appStartService.onAction(getApplicationContext());

        // Registered after setup, so activities are only tracked once networking and routing exist
        // for the version check.
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());

        initDeviceIdSdk();

    }

    /**
     * Runs on the main thread because it finishes activities. Clearing appReady first stops push
     * clicks and version checks from treating the app as ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        appReady = false;
        ActivityTracker.getInstance().finishAllActivities();
    }


    void uploadDeviceInfo(String oaid) {
        // Building and sending the upload runs on an IO scheduler. The request is built by
        // DeviceInfoUploadFunction and the result goes to NoOpResultObserver.
        Single.just(new DeviceInfoReq.AndroidDetailsInfo())
                .subscribeOn(Schedulers.io())
                .flatMap(new DeviceInfoUploadFunction(this, oaid))
                .subscribe(new NoOpResultObserver(this));
    }

    public void setAppReady(boolean appReady) {
        this.appReady = appReady;
    }

    public AppStatus getAppState() {
        return appState;
    }
}
