/*
 * Hosts the login flow: login, SMS, password, register and bind-mobile pages stacked in one
 * container, plus an optional one-key login attempt bounded by a timeout. Other screens switch the
 * page by posting a sticky LoginInfo, which switchLoginType turns into a showLoginFragment call; a
 * sticky LoginState ends the flow by storing user data and tokens. On setup, initTitleBar restores
 * loginSource and shows the first page. When one-key login is enabled, it also records startTime,
 * starts the timer and prepares the SDK. However the screen closes, sendResultOnce posts one
 * sticky NetRequestHolder carrying loginSource and a code: 1 on success, 0 when backing out.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.talrerix.qz.app.ui.login.bean.LoginExtraHolder;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.AppPkgType;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.CommonDialog;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.base.model.NetRequestHolder;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.StringUtils;
import com.obbetia.nirvana.common.crypto.Md5Utils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.VersionReq;
import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;
import com.obbetia.nirvana.data.net.entity.response.TokenResponse;
import com.obbetia.nirvana.data.net.entity.response.UserInfoResponse;
import com.obbetia.nirvana.login.model.LoginInfo;
import com.obbetia.nirvana.login.model.LoginState;
import com.obbetia.nirvana.login.presenter.FlashLoginPresenter;
import com.obbetia.nirvana.login.presenter2.FlashLoginPresenterImpl;
import com.obbetia.nirvana.login.view.BaseLoginView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/")
public class LoginActivity extends BaseActivity implements View.OnClickListener, BaseLoginView {
    private ImageView closeIv;

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_act_login;
    }

    /**
     * 当前页是否处于  验证码页 （注册、短信登录和绑定手机号）
     */
    private boolean inVerifyPage;

    /**
     * Shared by startTimer and openAuthPage: the timer fires after 3 s, and openAuthPage continues
     * only while the elapsed time is at most 3 * 1000 = 3000 ms.
     */
    private static int loginTimeoutSeconds = 3;
    /**
     * Created in initTitleBar and attached to this activity as its view.
     */
    FlashLoginPresenter<BaseLoginView> presenter;
    /**
     * Identifies the request that led to login; it is wrapped into the NetRequestHolder result and
     * kept across recreation under the "loginSourceData" key, both in the intent and in saved
     * state.
     */
    @Autowired
    RequestInfo loginSource;
    /**
     * Guards sendResultOnce, so only the first of a success or a back-out posts a result.
     */
    private boolean resultSent;

    /**
     * Handle of the pending timeout; startTimer replaces it and disposeTimer clears it.
     */
    private Disposable timerDisposable;
    /**
     * Milliseconds from SystemClock.elapsedRealtime() taken just before the timer starts;
     * openAuthPage measures its delay from this value. It stays 0 when one-key login is disabled.
     */
    long startTime;
    View closeLayout;
    View backLayout;
    /**
     * Set to true by cancelAndDisposeTimer and never reset in this class; volatile so that reads
     * through isCancelled on other threads see the update.
     */
    volatile boolean cancelled = false;

    // 倒计时
    private void startTimer() {
        // Disposing first keeps at most one pending timeout, so a second call restarts the
        // countdown instead of adding a second one.
        disposeTimer();
        // Emits once after loginTimeoutSeconds and delivers to OneKeyLoginTimeoutConsumer on the
        // main thread.
        timerDisposable = Observable.timer(loginTimeoutSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneKeyLoginTimeoutConsumer(this));
    }

    /**
     * Taken when the SDK is already initialized; hands a PhoneInfoStatusListener bound to this
     * activity to the manager.
     */
    final void preloadOneKeyLogin() {
        OneKeyLoginManager.getInstance().a(new PhoneInfoStatusListener(this));
    }

    /**
     * Sends a version check that describes this device and build: device id, channel, package
     * type, version name and code, Android id and IMEI. It runs after a successful login, and the
     * reply goes to VersionObserver.
     */
    private void requestVersionInfo() {
        VersionReq req = new VersionReq();
        req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        req.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
        req.setPackageType(AppPkgType.getPkgType());
        req.setVersion(DensityUtils.getVersionName(MyApplication.getInstance().getApplicationContext()));
        req.setVersionCode(String.valueOf(DensityUtils.getVersionCode(MyApplication.getInstance().getApplicationContext())));
        req.setAndroidId(DensityUtils.getAndroidId(MyApplication.getInstance()));
        req.setImei(DensityUtils.getImei(MyApplication.getInstance()));
        ApiClient.getInstance().getApiService().checkVersion(ApiRequest.create(req))
                .subscribe(new VersionObserver(this));
    }

    final void goBack() {
        // Every page, the first included, is added with addToBackStack, so a count of 1 means only
        // the first page is left; the activity then posts result 0 and finishes. Example: login
        // page then SMS page gives a count of 2, so back pops to the login page.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            sendResultOnce(0);
            finish();
        }
    }

    /**
     * 初始化闪验SDK
     */
    private void initOneKeyLogin() {
        // Reached only when the SDK is not yet initialized and, on Android 6.0 or later,
        // READ_PHONE_STATE is granted. It marks the app ready, then passes the app id from
        // manifest meta-data to the manager together with an InitStatusListener.
        MyApplication.getInstance().setAppReady(true);
        String appId = DensityUtils.getMetaData(this, "com.talrerix.app.shanyan.appid");
        OneKeyLoginManager.getInstance().a(getApplicationContext(), appId,
                new InitStatusListener(this));
    }

    /**
     * Exposes cancelled, which becomes true after a back press, destruction or a LoginExtraHolder
     * event.
     */
    final boolean isCancelled() {
        return cancelled;
    }

    final void openAuthPage() {
        // Passes the page built by LoginPageBuilder to the manager, then makes the second call
        // with both listeners only within the timeout. Example: 2500 ms passes because 2500 <=
        // 3000; 3200 ms returns without the call.
        OneKeyLoginManager.getInstance().a(LoginPageBuilder.createLoginPage(getApplicationContext()));
        long currentTime = SystemClock.elapsedRealtime();
        long spendTime = currentTime - startTime;
        Logger.log("一键登录到调用授权页面消耗的时间为", spendTime);
        if (spendTime <= (loginTimeoutSeconds) * 1000) {
            OneKeyLoginManager.getInstance().a(
                    false, new OpenLoginAuthListener(this), new OneKeyLoginListener(this));
        } else {
            return;
        }
    }

    private void showBackDialog() {
        // Clearing the flag means a later back press takes goBack unless a verify page sets it
        // again. Only the left button gets a listener here.
        inVerifyPage = false;
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getActivity());
        builder.setContent(getString(R.string.login_res_back_prompt));
        builder.setLeftText(getString(R.string.login_res_dialog_back_text));
        builder.setRightText(getString(R.string.login_res_sure));
        builder.setLeftTextColor(getResources().getColor(R.color.text_gray));
        builder.setRightTextColor(getResources().getColor(R.color.text_blue));
        builder.setLeftClickListener(new LoginActivityClickListener(this));
        builder.build().show();
    }


    @Override
    public void onBackPressed() {
        // Every back press stops the one-key timeout first. The confirmation dialog appears only
        // when inVerifyPage is set and the top fragment is one of the three verify pages;
        // otherwise goBack pops a page or closes the screen.
        cancelAndDisposeTimer();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.login_page_layout);
        if (fragment == null || !inVerifyPage) {
            goBack();
        } else {
            if (fragment instanceof SmsLoginFragment
                    || fragment instanceof RegisterVerifyFragment
                    || fragment instanceof BindMobileVerifyFragment) {
                showBackDialog();
            } else {
                goBack();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // close_iv always goes back. back_layout applies the same dialog rule as onBackPressed but
        // does not cancel the timer.
        Tracker.getInstance().addClickEvent(v);
        if (v.getId() == R.id.close_iv) {
            goBack();
        } else if (v.getId() == R.id.back_layout) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.login_page_layout);
            if (inVerifyPage && (fragment instanceof SmsLoginFragment
                    || fragment instanceof RegisterVerifyFragment
                    || fragment instanceof BindMobileVerifyFragment)) {
                showBackDialog();
            } else {
                goBack();
            }
        }
    }

    private void cancelAndDisposeTimer() {
        // Used on back press, on destruction and on LoginExtraHolder events.
        cancelled = true;
        disposeTimer();
    }

    final void disposeTimer() {
        // Does nothing when the handle is missing or already disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginState loginState) {
        // Removes the sticky LoginState and any pending NetRequestHolder so neither is replayed to
        // a later subscriber; the result posted below then becomes the sticky NetRequestHolder.
        EventBus.getDefault().removeStickyEvent(loginState);
        EventBus.getDefault().removeStickyEvent(NetRequestHolder.class);

        LoginRespEntity loginResp = loginState.getLoginResp();

        // User data is stored before tokens. Each helper rolls back its own store and rethrows on
        // failure, which ends this method before any result is sent.
        saveUserInfo(loginResp);
        saveToken(loginResp.getToken());

        // ab 测试
        AppPreferences.setAbTest(loginResp.getAbTest());

        // Code 1 marks success; if a back-out already sent 0, this call posts nothing.
        sendResultOnce(1);
        setResult(Activity.RESULT_OK);

        requestVersionInfo();

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from firing into an activity that is already destroyed.
        cancelAndDisposeTimer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the intent extra, so initTitleBar reads either source with one key.
        outState.putSerializable("loginSourceData", loginSource);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopOneKeyLoginEvent(LoginExtraHolder event) {
        cancelAndDisposeTimer();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void switchLoginType(LoginInfo loginInfo) {
        // Removed at once so the same page switch is not replayed when a subscriber registers
        // again.
        EventBus.getDefault().removeStickyEvent(loginInfo);
        showLoginFragment(loginInfo.getStatus(), loginInfo.getPhone(), loginInfo.getType(),
                loginInfo.getToken(), loginInfo.getNickname());
    }

    private boolean sendResultOnce(int returnCode) {
        // The result is posted as sticky so a subscriber that registers later still gets it;
        // retryCount carries the code.
        if (!resultSent) {
            NetRequestHolder rh = new NetRequestHolder(loginSource);
            rh.setRetryCount(returnCode);
            EventBus.getDefault().postSticky(rh);
            resultSent = true;
            return true;
        }
        return false;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        super.initTitleBar(savedInstanceState);
        // Drops a leftover sticky LoginInfo so it is not delivered to switchLoginType and does not
        // replace the first page.
        EventBus.getDefault().removeStickyEvent(LoginInfo.class);
        if (savedInstanceState != null) {
            loginSource = (RequestInfo) savedInstanceState.getSerializable("loginSourceData");
            // Popping every entry drops the pages the system restored, because a fresh first page
            // is added below.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            loginSource = (RequestInfo) getIntent().getSerializableExtra("loginSourceData");
        }
        setTitleBarVisible(false);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        closeIv.setOnClickListener(this);
        closeLayout = findViewById(R.id.close_layout);
        backLayout = findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        // State 0 opens LoginFragment, prefilled with the last login mobile.
        showLoginFragment(0, AppPreferences.getLastLoginMobile(), 0, null, null);
        getSupportFragmentManager().addOnBackStackChangedListener(new LoginBackStackListener(this));
        presenter = new FlashLoginPresenterImpl();
        presenter.attachView(this);

        // Without one-key login the method stops here, leaving no timer and cancelled false.
        if (!MyApplication.getInstance().getAppState().isOneKeyLoginEnabled()) {
            return;
        }
        // 启动超时计时
        startTime = SystemClock.elapsedRealtime();
        startTimer();

        // Before Android 6.0 the permission is granted at install time, so no check is made. On
        // 6.0 and later without READ_PHONE_STATE the SDK is not set up, and only the timer runs.
        if (MyApplication.getInstance().getAppState().isOneKeyLoginInitialized()) {
            preloadOneKeyLogin();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                initOneKeyLogin();
            }
        } else {
            initOneKeyLogin();
        }
    }

    private void showLoginFragment(int state, String mobile, int optType, String openId, String thirdType) {
        Fragment fragment = null;
        // States 1, 4 and 6 set inVerifyPage. A state outside 0 to 6 leaves fragment null, and
        // nothing changes.
        switch (state) {
            case 0:
                setTitle(getString(R.string.login));
                fragment = new LoginFragment();
                break;

            case 1:
                inVerifyPage = true;
                setTitle(getString(R.string.login));
                fragment = new SmsLoginFragment();
                break;

            case 2:
                setTitle(getString(R.string.login));
                fragment = new PwdLoginFragment();
                break;

            case 3:
                setTitle(getString(R.string.register));
                fragment = new RegisterFragment();
                break;

            case 4:
                inVerifyPage = true;
                setTitle(getString(R.string.register));
                fragment = new RegisterVerifyFragment();
                break;

            case 5:
                setTitle(getString(R.string.bind_mobile_login));
                fragment = new BindMobileFragment();
                break;

            case 6:
                inVerifyPage = true;
                setTitle(getString(R.string.bind_mobile_login));
                fragment = new BindMobileVerifyFragment();
                break;

        }
        if (fragment == null) {
            return;
        }
        // Every page gets the same four arguments, which are null where the caller gave none.
        Bundle arguments = new Bundle();
        arguments.putString("mobile", mobile);
        arguments.putInt("optType", optType);
        arguments.putString("openid", openId);
        arguments.putString("thirdType", thirdType);
        fragment.setArguments(arguments);
        String simpleName = fragment.getClass().getCanonicalName();
        Fragment currFragment = getSupportFragmentManager().findFragmentById(R.id.login_page_layout);

        // With a page already showing, the new page is added on top and the old one is hidden, not
        // removed, so popping the entry shows it again with the reverse animations.
        // commitAllowingStateLoss lets a switch that an event triggers after state saving go
        // through instead of throwing.
        if (currFragment != null) {
            Logger.log("currFragment-------->" + currFragment.getClass().getCanonicalName());
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_left_in, R.anim.fade_out, R.anim.fade_in, R.anim.push_right_out)
                    .add(R.id.login_page_layout, fragment, simpleName)
                    .hide(currFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_page_layout, fragment, simpleName)
                    .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    private void saveUserInfo(LoginRespEntity loginResp) {
        try {
            // Clears any previous user first, so fields missing from this response are not kept
            // from an earlier login.
            UserInfoStore.logout();
            UserInfoResponse.UserEntity user = loginResp.getUser();
            UserInfoStore.setIdVerify(user.getIsId5());
            UserInfoStore.setMobileMask(user.getMobileMask());
            UserInfoStore.setRealNameMask(user.getRealNameMask());
            UserInfoStore.setIdNoMask(user.getIdNoMask());
            UserInfoStore.setUserId(user.getUserId());
            String deviceId = DeviceUtils.getDeviceId2(MyApplication.getInstance());
            // Device ids shorter than 16 characters, for example a 10-character id, go through
            // padEnd with length 16 and '0' before they key the encryption below.
            if (StringUtils.length(deviceId) < 16) {
                deviceId = StringUtils.padEnd(deviceId, 16, '0');
            }
            // Only non-empty values are encrypted and stored; empty ones stay cleared by the
            // logout above.
            if (!TextUtils.isEmpty(user.getMobile())) {
                UserInfoStore.setMobile(Md5Utils.encrypt(user.getMobile(), deviceId));
            }

            if (!TextUtils.isEmpty(user.getRealName())) {
                UserInfoStore.setRealName(Md5Utils.encrypt(user.getRealName(), deviceId));
            }
            if (!TextUtils.isEmpty(user.getIdNo())) {
                UserInfoStore.setIdNo(Md5Utils.encrypt(user.getIdNo(), deviceId));
            }
            if (!TextUtils.isEmpty(user.getEmail())) {
                UserInfoStore.setEmail(Md5Utils.encrypt(user.getEmail(), deviceId));
            }
        } catch (Exception e) {
            // Clears partly stored data, then rethrows so loginSuccess stops.
            UserInfoStore.logout();
            Logger.log(e);
            throw e;
        }

    }

    private void saveToken(TokenResponse.TokenEntity tokenResp) {
        try {
            // Old tokens are cleared first, and cleared again on failure, so no mix of old and new
            // tokens remains.
            TokenManager.clearAllTokens();
            TokenManager.setToken(tokenResp.getToken());
            TokenManager.setTokenExpiredTime(tokenResp.getTokenExpiredTime());
            TokenManager.setExpiredToken(tokenResp.getExpiredToken());
            TokenManager.setExpiredTokenExpiredTime(tokenResp.getExpiredTokenExpiredTime());
        } catch (Exception e) {
            TokenManager.clearAllTokens();
            throw e;
        }

    }

}
