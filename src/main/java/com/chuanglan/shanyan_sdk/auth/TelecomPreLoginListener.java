/*
 * Parses the China Telecom pre-login result string and forwards it to AuthManager. A result of 0
 * with a data object sends accessCode as the token and gwAuth as the extra credential to
 * reportToken under operator type "3". Every other case becomes a 2003 result that carries the raw
 * string as detail, with elapsed time measured from manager.startTime.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import cn.com.chinatelecom.account.api.ResultListener;

import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.MessageParser;

import org.json.JSONException;
import org.json.JSONObject;

class TelecomPreLoginListener implements ResultListener {
    final AuthManager manager;
    final String requestId;

    TelecomPreLoginListener(AuthManager manager, String requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }

    @Override
    public void onResult(String telecomResultStr) {
        try {
            // An empty or null string skips parsing and is reported directly as 2003.
            if (CommonUtils.isNotEmpty(telecomResultStr)) {
                JSONObject data = new JSONObject(telecomResultStr);
                int result = data.optInt("result");

                // optInt gives 0 when "result" is absent, so a payload without that field still
                // takes the success branch and then depends on "data".
                if (result == 0) {
                    JSONObject preLoginResult = data.optJSONObject("data");
                    if (preLoginResult != null) {
                        String mobileNumber = preLoginResult.optString("number");
                        String accessCode = preLoginResult.optString("accessCode");
                        String gwAuth = preLoginResult.optString("gwAuth");
                        // Here accessCode becomes the token, and gwAuth fills the extra field that
                        // reportToken adds only for type "3".
                        manager.reportToken(requestId, accessCode, gwAuth, "3");
                    } else {
                        manager.notifyResult(2003, requestId,
                                CommonUtils.buildMessage(result, MessageParser.getResultMessage(telecomResultStr), telecomResultStr),
                                11, "2003", telecomResultStr, SystemClock.uptimeMillis() - manager.startTime);
                    }
                } else {
                    // The message carries the telecom result code rather than 2003, while the
                    // error code stays "2003".
                    manager.notifyResult(2003, requestId,
                            CommonUtils.buildMessage(result, MessageParser.getResultMessage(telecomResultStr), telecomResultStr),
                            11, "2003", telecomResultStr, SystemClock.uptimeMillis() - manager.startTime);
                }
            } else {
                manager.notifyResult(2003, requestId,
                        CommonUtils.buildMessage(2003, MessageParser.getResultMessage(telecomResultStr), telecomResultStr),
                        11, "2003", telecomResultStr, SystemClock.uptimeMillis() - manager.startTime);
            }
        } catch (JSONException e) {
            // Only a parse error lands here; it reports status 1014 with error code "2003".
            e.printStackTrace();
            LogUtils.error("ExceptionShanYanTask", "mCTCCAuth--Exception_e=" + e.toString());
            manager.notifyResult(1014, requestId,
                    CommonUtils.buildMessage(1014, e.getClass().getSimpleName(), "mCTCCAuth--Exception_e=" + e.toString()),
                    11, "2003", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - manager.startTime);
        }
    }
}
