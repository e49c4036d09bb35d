/*
 * Turns the CMCC SDK's token callback into an AuthManager result. A non-empty token with result
 * code 103000 goes to reportToken under operator type "1". A missing token, any other code, a null
 * response or an exception becomes a failure result, with elapsed time measured from
 * manager.startTime.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.MessageParser;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

class MobileTokenListener implements TokenListener {
    final AuthManager manager;
    /**
     * Holds the operator type that startAuthFlow passed in, reused as the requestId of every
     * result.
     */
    final String requestId;

    MobileTokenListener(AuthManager manager, String requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }

    @Override
    public void onGetTokenComplete(int code, JSONObject jobj) {
        try {
            if (jobj != null) {
                // optInt returns 0 when resultCode is absent, so the log line still prints.
                LogUtils.debug("ProcessShanYanLogger", "onGetTokenComplete--resultCode=" + jobj.optInt("resultCode") + "_i=" + code);
                if (jobj.has("token")) {
                    String token = jobj.optString("token");
                    int resultCode = jobj.optInt("resultCode");

                    // Both checks must pass: a present token with any other resultCode still
                    // counts as a failure, and that resultCode becomes the error code.
                    if (!token.isEmpty() && resultCode == 103000) {
                        manager.reportToken(requestId, token, "", "1");
                    } else {
                        manager.notifyResult(2003, requestId,
                                CommonUtils.buildMessage(2003, MessageParser.getErrorMessage(jobj), "getPhoneInfo()" + jobj.toString()),
                                11, resultCode + "", MessageParser.getErrorDetail(jobj), SystemClock.uptimeMillis() - manager.startTime);
                    }
                } else {
                    // Without a token field, the error code is the fixed "2003" instead of the
                    // SDK's code.
                    manager.notifyResult(2003, requestId,
                            CommonUtils.buildMessage(2003, MessageParser.getErrorMessage(jobj), "getPhoneInfo()" + jobj.toString()),
                            11, "2003", MessageParser.getErrorDetail(jobj), SystemClock.uptimeMillis() - manager.startTime);
                }
            } else {
                // A null response gets status and error code 2003 with fixed text, since there is
                // nothing to parse.
                manager.notifyResult(2003, requestId,
                        CommonUtils.buildMessage(1023, "SDK获取token失败", "getPhoneInfo()" + (jobj != null ? jobj.toString() : null)),
                        11, "2003", "SDK获取token失败", SystemClock.uptimeMillis() - manager.startTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("ExceptionShanYanTask", "mCMCCAuth--Exception_e=" + e.toString());
            manager.notifyResult(1014, requestId,
                    CommonUtils.buildMessage(1014, e.getClass().getSimpleName(), "mCMCCAuth--Exception_e=" + e.toString()),
                    11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - manager.startTime);
        }
    }
}
