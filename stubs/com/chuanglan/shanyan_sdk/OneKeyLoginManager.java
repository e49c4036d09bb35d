// Stand-in for the ShanYan one-key login SDK's public entry (the app also names it by its shrunk
// name a_2). The work is handed on to the SDK's own classes in com.chuanglan.shanyan_sdk.auth:
// ShanYanTask pre-fetches the number, AuthManager gets and seals the carrier token; the carrier
// SDK stand-ins answer from the input a start or a test gives them. ShanYan's server is not
// reachable: init accepts a non-empty app id, and the carrier app ids and keys its answer would
// bring are read from the SDK's cache (SharedPreferences "shanyan_share_data": cmccAppid,
// cmccAppkey, cuccAppid, cuccAppkey, ctccAppid, ctccAppkey, appKey), which a start or a test
// fills. The authorization page is ShanYanAuthActivity. Answers reach the listeners on the main
// thread.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.auth.AuthManager;
import com.chuanglan.shanyan_sdk.auth.ShanYanTask;
import com.chuanglan.shanyan_sdk.auth.c_2;
import com.chuanglan.shanyan_sdk.d.d_2;
import com.chuanglan.shanyan_sdk.d.f;
import com.chuanglan.shanyan_sdk.d.g;
import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicLong sequence = new AtomicLong();
    private Context context;
    private c_2 config;
    private f loginListener;
    private WeakReference<Activity> page;

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    /**
     * Set-up (init): 1022 when the app id is accepted.
     */
    public void a(Context context, String appId, d_2 listener) {
        this.context = context.getApplicationContext();
        if (CommonUtils.isEmpty(appId)) {
            SdkState.initState.set(0);
            answer(listener, 1023, CommonUtils.buildMessage(1023, "appId为空", "appId为空"));
            return;
        }
        SpUtils.putString(this.context, "appId", appId);
        SdkState.initState.set(2);
        answer(listener, 1022, CommonUtils.buildMessage(1022, "初始化成功", "初始化成功"));
    }

    /**
     * Phone-number pre-fetch (getPhoneInfo): 1022 when the carrier gave the number.
     */
    public void a(final com.chuanglan.shanyan_sdk.d.c_2 listener) {
        if (context == null || SdkState.initState.get() != 2) {
            answer(listener, 1014, CommonUtils.buildMessage(1014, "未初始化", "未初始化"));
            return;
        }
        final ShanYanTask task = new ShanYanTask(context, new ShanYanTask.ResultListener() {
            @Override
            public void onResult(int code, String message) {
                answer(listener, code, message);
            }
        });
        final String appId = SpUtils.getString(context, "appId", "");
        final int timeout = SpUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.preFetch(appId, UUID.randomUUID().toString(), 1, timeout, sequence.incrementAndGet());
            }
        });
    }

    /**
     * The authorization page's configuration (setAuthThemeConfig).
     */
    public void a(c_2 config) {
        this.config = config;
    }

    /**
     * Opens the authorization page (openLoginAuth): the first listener hears that it opened
     * (1000), the second gets the login result when the user taps the login button.
     */
    public void a(boolean finishAfterLogin, g openListener, f loginListener) {
        if (context == null || config == null) {
            answer(openListener, 1014, CommonUtils.buildMessage(1014, "未初始化", "未初始化"));
            return;
        }
        this.loginListener = loginListener;
        Intent intent = new Intent(context, ShanYanAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        answer(openListener, 1000, CommonUtils.buildMessage(1000, "授权页拉起成功", "授权页拉起成功"));
    }

    /**
     * Closes the authorization page.
     */
    public void finishAuthActivity() {
        loginListener = null;
        Activity activity = page == null ? null : page.get();
        if (activity != null) {
            activity.finish();
        }
        page = null;
    }

    /**
     * The login button: gets the carrier token through AuthManager. Failures (AuthManager's
     * results) reach the app's listener with their codes.
     */
    public void performLoginClick() {
        final f listener = loginListener;
        if (listener == null || context == null) {
            return;
        }
        AuthManager manager = AuthManager.getInstance();
        manager.init(context, AuthnHelper.getInstance(context), SpUtils.getString(context, "appKey", ""));
        manager.setCallback(new AuthManager.AuthCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int status, String requestId, String message, int action, String errorCode,
                                 String errorDetail, long timeConsume) {
                answer(listener, status, message);
            }

            /**
             * AuthManager hands the sealed token on here with its inner code 2000; the app's
             * listener hears the SDK's public success code 1000 with the token JSON.
             */
            @Override
            public void onError(int status, String requestId, String message, String errorCode, long timeConsume) {
                answer(listener, status == 2000 ? 1000 : status, message);
            }
        });
        manager.startAuthTask(executor);
    }

    c_2 config() {
        return config;
    }

    void pageOpened(Activity activity) {
        page = new WeakReference<>(activity);
    }

    private void answer(final Object listener, final int code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof d_2) {
                    ((d_2) listener).a(code, message);
                } else if (listener instanceof com.chuanglan.shanyan_sdk.d.c_2) {
                    ((com.chuanglan.shanyan_sdk.d.c_2) listener).a(code, message);
                } else if (listener instanceof g) {
                    ((g) listener).a(code, message);
                } else if (listener instanceof f) {
                    ((f) listener).a(code, message);
                }
            }
        });
    }
}
