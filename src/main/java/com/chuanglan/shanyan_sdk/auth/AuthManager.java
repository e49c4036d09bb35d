/*
 * Drives one-click phone number authentication through the three carrier SDKs and hands every
 * outcome to one registered callback. After init supplies the context, the CMCC helper and the app
 * secret, startAuthTask runs AuthStartTask on an executor. That task picks the carrier credentials
 * through getOperatorConfig and calls startAuthFlow, which checks the stored channel switch and
 * starts the matching carrier request. On success the carrier listeners call reportToken, which
 * encrypts a token payload with a key derived from the app secret; on failure they call
 * notifyResult. startTime is shared mutable state: each carrier start resets it and the listeners
 * read it to report elapsed time.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.CryptoUtils;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class AuthManager {
    /**
     * Declared volatile so the double-checked locking in getInstance cannot hand another thread a
     * partly constructed instance.
     */
    private static volatile AuthManager instance;
    /**
     * Package-private so AuthStartTask and UnicomAuthCallback can read it; it stays null until
     * init runs.
     */
    Context context;
    private AuthnHelper authnHelper;
    private String appSecret;
    /**
     * Uptime in milliseconds at the start of the current carrier request. Each start*Auth method
     * resets it and the listeners subtract it for timeConsume, so a later request overwrites the
     * start of one that is still pending.
     */
    long startTime = SystemClock.uptimeMillis();

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Receives flow events: onStart from notifyStart at the top of startAuthFlow, then onResult or
     * onError from the checks here or from the carrier listeners.
     */
    public interface AuthCallback {
        void onStart();
        void onResult(int status, String requestId, String message, int action, String errorCode, String errorDetail, long timeConsume);
        void onError(int status, String requestId, String message, String errorCode, long timeConsume);
    }

    // 组装加密token并回调
    final void reportToken(
            String requestId, String token, String accessCode, String operatorType) {
        // Builds a JSON payload from the stored app identity values and the carrier token,
        // encrypts it, and wraps the Base64 text in a prefixed token string; any exception along
        // the way becomes a 1014 result.
        try {
            String appId = SpUtils.getString(context, "appId", "");
            String accountFlag = SpUtils.getString(context, "accountFlag", "");
            JSONObject json = new JSONObject();
            json.put("ap", appId);
            json.put("tk", token);

            // Only the telecom flow (type "3") carries a second credential, which
            // TelecomPreLoginListener fills with its gwAuth value.
            if (operatorType != null && "3".equals(operatorType)) {
                json.put("au", accessCode);
            }

            json.put("dd", SpUtils.getString(context, "DID", ""));
            json.put("ud", SpUtils.getString(context, "uuid", ""));
            json.put("vs", "2.3.1.4");
            json.put("tp", "1");

            // Only the Unicom flow (type "2") adds this flag.
            if ("2".equals(operatorType)) {
                json.put("nlt", "1");
            }

            // The key and IV both come from one digest of the app secret: the first 16 characters
            // are the key and the remainder is the IV. A digest shorter than 16 characters throws
            // here and ends in the 1014 result below.
            String mAppId = appSecret;
            mAppId = CryptoUtils.digest(mAppId);
            String mKey = mAppId.substring(0, 16);
            String mIv = mAppId.substring(16);

            byte[] encryptionByte =
                    CryptoUtils.encrypt(json.toString().getBytes("utf-8"), mKey, mIv);
            // URL-safe, unwrapped, unpadded Base64 keeps the token free of '+', '/', '=' and line
            // breaks.
            String encryptionByteStr = Base64.encodeToString(encryptionByte, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject jsonToken = new JSONObject();

            // Example: operatorType "1" and appId "abc" give "A1abc-<cipher>" when accountFlag is
            // "1", and "A1-<cipher>" otherwise.
            if (CommonUtils.isNotEmpty(accountFlag) && "1".equals(accountFlag)) {
                jsonToken.put(
                        "token",
                        "A" + operatorType + appId + "-" + encryptionByteStr);
            } else {
                jsonToken.put("token", "A" + operatorType + "-" + encryptionByteStr);
            }
            notifyFailure(2000, requestId, jsonToken.toString(), token, SystemClock.uptimeMillis() - startTime);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("ExceptionShanYanTask", "phoneNumVerify--Exception_e=" + e.toString());
            notifyResult(1014, requestId,
                    CommonUtils.buildMessage(1014, e.getClass().getSimpleName(),
                            "phoneNumVerify--Exception_e=" + e.toString()),
                    11, "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime);
        }
    }

    private void startCtccAuth(String operatorType, String appId, String appKey) {
        // Reset here so that the listener's elapsed time counts only the carrier request, not the
        // checks that ran before it.
        startTime = SystemClock.uptimeMillis();
        // The stored timeout is in seconds and defaults to 4; 4 becomes 4000 ms, which gives
        // CtSetting(2000, 2000, 4000).
        int timeOut = SpUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        timeOut = timeOut * 1000;
        CtSetting ctSetting = new CtSetting(timeOut / 2, timeOut / 2, timeOut);
        CtAuth.getInstance().requestPreLogin(ctSetting,
                new TelecomPreLoginListener(this, operatorType));
    }

    // 获取运营商配置
    final OperatorInfo getOperatorConfig() {
        OperatorInfo info = new OperatorInfo();
        // Maps the device's carrier to the credentials stored for it; AuthStartTask passes the
        // result straight into startAuthFlow.
        String operatorType = DeviceUtils.getOperatorType(context);

        switch (operatorType) {
            case "CMCC":
                info.setOperator("CMCC");
                info.setAppId(SpUtils.getString(context, "cmccAppid", ""));
                info.setAppKey(SpUtils.getString(context, "cmccAppkey", ""));
                break;
            case "CUCC":
                info.setOperator("CUCC");
                info.setAppId(SpUtils.getString(context, "cuccAppid", ""));
                info.setAppKey(SpUtils.getString(context, "cuccAppkey", ""));
                break;
            case "CTCC":
                info.setOperator("CTCC");
                info.setAppId(SpUtils.getString(context, "ctccAppid", ""));
                info.setAppKey(SpUtils.getString(context, "ctccAppkey", ""));
                break;
            default:
                // 默认使用CMCC配置进行认证
                info.setOperator("Unknown_Operator");
                info.setAppId(SpUtils.getString(context, "cmccAppid", ""));
                info.setAppKey(SpUtils.getString(context, "cmccAppkey", ""));
                break;
        }
        return info;
    }

    private void startCuccAuth(String operatorType, String appId, String appKey) {
        startTime = SystemClock.uptimeMillis();
        // The Unicom SDK is initialised with the stored values before every request, not once.
        SDKManager.init(context, appKey, appId);
        // Unlike the telecom path, this timeout value is passed on in seconds without scaling.
        int SMScodeTime = SpUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        OauthManager oauthManager = OauthManager.getInstance(context);
        oauthManager.getAuthoriseCode(SMScodeTime, new UnicomAuthCallback(this, operatorType));
    }

    private void startCmccAuth(String operatorType, String appId, String appKey) {
        startTime = SystemClock.uptimeMillis();
        // authnHelper comes from init; if init was never called this throws, and startAuthFlow
        // catches it as a 1014 result.
        authnHelper.mobileAuth(appId, appKey,
                new MobileTokenListener(this, operatorType));
    }

    private AuthCallback callback;

    // 回调认证结果
    public void notifyResult(int status, String requestId, String message, int action, String errorCode, String errorDetail, long timeConsume) {
        // When no callback is registered, results are dropped without notice.
        if (callback != null) {
            callback.onResult(status, requestId, message, action, errorCode, errorDetail, timeConsume);
        }
    }

    public void notifyFailure(int status, String requestId, String message, String errorCode, long timeConsume) {
        if (callback != null) {
            callback.onError(status, requestId, message, errorCode, timeConsume);
        }
    }


    /**
     * Must run before startAuthTask or startAuthFlow, because both read the context and the CMCC
     * flow uses authnHelper.
     */
    public void init(Context context, AuthnHelper authnHelper, String appSecret) {
        this.context = context;
        this.authnHelper = authnHelper;
        this.appSecret=appSecret;
    }

    // 设置回调
    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    // 核心认证流程
    public void startAuthFlow(String operatorType, String appId, String appKey) {
        // Fires before any check, so onStart is delivered even when the channel turns out to be
        // switched off.
        notifyStart();
        try {
            LogUtils.debug("ProcessShanYanLogger", "start--operatorType=" + operatorType);
            // Although the default label comes first, Java still tries the "CTCC" and "CUCC" cases
            // before it. So "CMCC", "Unknown_Operator" and any other value reach the CMCC branch,
            // and a null operatorType throws and is caught below as 1014.
            switch (operatorType) {
                // 移动认证入口
                default:
                    // Each channel switch defaults to 1, so a channel is on unless a stored value
                    // turns it off. When it is off, the result is 1001 with error code 1020, timed
                    // from the SdkState.authStartUptime that AuthStartTask set.
                    if (1 == SpUtils.getInt(context, "cmccSwitch", 1)) {
                        startCmccAuth(operatorType, appId, appKey);
                    } else {
                        // The operator type goes into the requestId position here, as it does for
                        // the carrier listeners.
                        notifyResult(1001, operatorType,
                                CommonUtils.buildMessage(1001, "移动运营商通道未开启", "移动运营商通道未开启"),
                                11, "1020", "check_error", SystemClock.uptimeMillis() - SdkState.authStartUptime);
                    }
                    break;

                // 电信认证入口
                case "CTCC":
                    if (1 == SpUtils.getInt(context, "ctccSwitch", 1)) {
                        startCtccAuth(operatorType, appId, appKey);
                    } else {
                        notifyResult(1001, operatorType,
                                CommonUtils.buildMessage(1001, "电信运营商通道未开启", "电信运营商通道未开启"),
                                11, "1020", "check_error", SystemClock.uptimeMillis() - SdkState.authStartUptime);
                    }
                    break;

                // 联通认证入口
                case "CUCC":
                    if (1 == SpUtils.getInt(context, "cuccSwitch", 1)) {
                        startCuccAuth(operatorType, appId, appKey);
                    } else {
                        notifyResult(1001, operatorType,
                                CommonUtils.buildMessage(1001, "联通运营商通道未开启", "联通运营商通道未开启"),
                                11, "1020", "check_error", SystemClock.uptimeMillis() - SdkState.authStartUptime);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(1014, operatorType,
                    CommonUtils.buildMessage(1014, e.getClass().getSimpleName(),
                            "startAuthFlow--Exception_e=" + e.toString()),
                    11, "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - SdkState.authStartUptime);
        }

    }

    public void startAuthTask(ExecutorService executor) {
        // The task runs on the executor's thread, so callbacks from its checks arrive there. A
        // null executor is treated as not initialised and reported at once as 1014.
        Runnable task = new AuthStartTask(this);
        if (executor != null) {
            executor.execute(task);
        } else {
            notifyResult(1014, DeviceUtils.getOperatorCode(context),
                    CommonUtils.buildMessage(1014, "未初始化", "未初始化"),
                    11, "1014", "AuthStart()未初始化",
                    SystemClock.uptimeMillis() - SdkState.authStartUptime);
        }
    }

    public void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }


}
