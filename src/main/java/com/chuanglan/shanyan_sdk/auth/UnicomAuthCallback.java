/*
 * Adapts the China Unicom SDK callback to AuthManager results. onFailed reports a 2003 result with
 * the SDK status as its error code. onSuccess with code 0 reads accessCode from the response's
 * JSON text; when it is non-empty, it calls reportToken under operator type "2" and then clears
 * the SDK cache. Every other outcome, including an exception while parsing, becomes a failure
 * result timed from manager.startTime.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

class UnicomAuthCallback implements CallBack<Object> {
    final AuthManager manager;
    final String requestId;

    UnicomAuthCallback(AuthManager manager, String requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }

    @Override
    public void onFailed(int code, int status, String msg, String seq) {
        // The SDK status becomes the error code as text (status 1 gives "1"), and code, message,
        // status and seq all go into the message detail.
        manager.notifyResult(2003, requestId,
                CommonUtils.buildMessage(status, msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_seq=" + seq),
                11, "" + status, msg, SystemClock.uptimeMillis() - manager.startTime);
        LogUtils.debug("ProcessShanYanLogger", "onFailed--_code==" + code + "_status==" + status + "_s==" + status);
    }

    @Override
    public void onSuccess(int code, String msg, int status, Object response, String seq) {
        try {
            // Only code 0 counts as success; status is not checked on this path.
            if (code == 0) {
                // A null response throws here, as does response text that is not JSON, and both
                // end as the 1014 result below.
                String mResult = response.toString();
                JSONObject data = new JSONObject(mResult);
                String accessCode = data.optString("accessCode");

                if (!accessCode.isEmpty()) {
                    manager.reportToken(requestId, accessCode, "", "2");
                    // The cache is cleared only after a usable access code has been handed to
                    // reportToken.
                    ToolUtils.clearCache(manager.context);
                } else {
                    manager.notifyResult(2003, requestId,
                            CommonUtils.buildMessage(status, msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_response=" + response + "_seq=" + seq),
                            11, "" + status, msg, SystemClock.uptimeMillis() - manager.startTime);
                }
            } else {
                manager.notifyResult(2003, requestId,
                        CommonUtils.buildMessage(status, msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_response=" + response + "_seq=" + seq),
                        11, "" + status, msg, SystemClock.uptimeMillis() - manager.startTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("ExceptionShanYanTask", "mCUCCAuth--Exception_e=" + e.toString());
            manager.notifyResult(1014, requestId,
                    CommonUtils.buildMessage(1014, e.getClass().getSimpleName(), "mCUCCAuth--Exception_e=" + e.toString()),
                    11, "2003", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - manager.startTime);
        }
    }
}
