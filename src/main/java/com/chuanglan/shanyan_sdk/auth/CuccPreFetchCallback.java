/*
 * Handles the unicom SDK's pre-fetch outcome. onFailed reports 1023 straight to the owning
 * ShanYanTask. onSuccess parses the returned object as JSON, and when code is 0 and fakeMobile and
 * accessCode are both present, it caches them with a fresh "timeend" expiry and reports 1022
 * success. "timeend" is the same key the telecom callback writes, so whichever pre-fetch succeeded
 * last sets the expiry.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.sdk.base.api.CallBack;

import org.json.JSONObject;

class CuccPreFetchCallback implements CallBack<Object> {
    final ShanYanTask owner;
    final String appId, sessionId, carrier;
    final int operateType;
    final long startTime, timeout, sequence;

    CuccPreFetchCallback(ShanYanTask o, String ai, String si, String c,
                         int ot, long st, long to, long sq) {
        this.owner=o;
        this.appId=ai;
        this.sessionId=si;
        this.carrier=c;
        this.operateType=ot;
        this.startTime=st;
        this.timeout=to;
        this.sequence=sq;
    }

    @Override
    public void onFailed(int code, int response, String sdkLog, String seq1) {
        // The carrier's response status becomes both the message code and the inner code, and the
        // raw code, status and sequence are folded into the detail text.
        owner.reportFailure(1023, carrier, CommonUtils.buildMessage(response, sdkLog, "_code=" + code + "_msg="
                + sdkLog + "_status=" + response + "_seq=" + seq1), operateType, response + "", sdkLog, SystemClock.uptimeMillis()-startTime, timeout, sequence, false);
    }

    @Override
    public void onSuccess(int code, String result, int statusCode, Object object, String seq) {

        try {
            if (code == 0) {
                // A null object throws NullPointerException here, which the broad catch below
                // reports as 1014, the same as a malformed JSON string.
                final JSONObject jsonObject = new JSONObject(object.toString());
                String fakeMobile = jsonObject.optString("fakeMobile");
                String accessCode = jsonObject.optString("accessCode");
                // Unlike the telecom path there is no gwAuth value, and both fields must be
                // non-empty before anything is cached.
                if (CommonUtils.isNotEmpty(fakeMobile)&&CommonUtils.isNotEmpty(accessCode)){
                    long prefetchPeriod = SpUtils.getLong(owner.context,"cuccPreFlag",1800L);//定时时间
                    // The default period is 1800 seconds, so with no stored cuccPreFlag the expiry
                    // is now plus 1800000 ms, thirty minutes ahead.
                    SpUtils.putLong(owner.context,"timeend",System.currentTimeMillis()+(1000*prefetchPeriod));
                    SpUtils.putString(owner.context,"cucc_fakeMobile",fakeMobile);
                    SpUtils.putString(owner.context,"cucc_accessCode",accessCode);
                    owner.reportSuccess(appId, sessionId, 1022, carrier, CommonUtils.buildMessage(1022, "预取号成功", "预取号成功"),"", carrier, operateType, SystemClock.uptimeMillis()-startTime, timeout, sequence, false, "预取号成功");
                }else{
                    owner.reportFailure(1023, carrier, CommonUtils.buildMessage(statusCode, result, "_code=" + code + "_msg="
                                    + result + "_status=" + statusCode + "_response=" + object + "_seq=" + seq),
                            operateType, statusCode + "", result, SystemClock.uptimeMillis()-startTime, timeout, sequence, false);
                }
            } else {
                // A non-zero code reports the status code and result text, with the full response
                // echoed in the detail.
                owner.reportFailure(1023, carrier, CommonUtils.buildMessage(statusCode, result, "_code=" + code + "_msg="
                                + result + "_status=" + statusCode + "_response=" + object + "_seq=" + seq),
                        operateType, statusCode + "", result, SystemClock.uptimeMillis()-startTime, timeout, sequence, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("ExceptionShanYanTask", "mOperatePreCUCC--Exception_e=" + e.toString());
            owner.reportFailure(1014, carrier, CommonUtils.buildMessage(1014, e.getClass().getSimpleName(), "mOperatePreCUCC--Exception_e="+e.toString()), operateType, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis()-startTime, timeout, sequence, false);
        }

    }
}
