/*
 * Handles the telecom SDK's pre-fetch reply. The JSON string is parsed, and when result is 0 and
 * data carries number, accessCode and gwAuth, those values are cached in shared preferences with
 * an expiry stamp under "timeend". Only then is code 1022 reported as success to the owning
 * ShanYanTask. An empty reply, a non-zero result or missing data goes to reportFailure with 1023,
 * and an unparsable reply with 1014. Elapsed time is measured with uptimeMillis, so startTime must
 * come from the same clock.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.CommonUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.MessageParser;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

import cn.com.chinatelecom.account.api.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one pre-fetch call. Its fields are fixed at construction and passed through
 * to the owner's report calls, and owner also supplies the context for preference storage.
 */
class CtccPreFetchCallback implements ResultListener {
    final ShanYanTask owner;
    final String appId, sessionId, carrier;
    final int operateType;
    final long startTime, timeout, sequence;

    CtccPreFetchCallback(ShanYanTask o, String ai, String si, String c,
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
    public void onResult(String s) {
        try {
            if (CommonUtils.isNotEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                // optInt yields 0 when the key is missing, so a reply without a result field takes
                // the success branch and is then judged by its data object.
                int result = jsonObject.optInt("result");
                if (result == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data!=null){
                        String number = data.optString("number");
                        String accessCode = data.optString("accessCode");
                        String gwAuth = data.optString("gwAuth");
                        // optString returns an empty string for absent keys, so this check rejects
                        // a reply missing any of the three values, and nothing is cached unless
                        // all are present.
                        if (CommonUtils.isNotEmpty(number)&&CommonUtils.isNotEmpty(accessCode)&&CommonUtils.isNotEmpty(gwAuth)){
                            long prefetchPeriod = SpUtils.getLong(owner.context,"ctccPreFlag",600L);//定时时间
                            // With the default of 600 seconds, timeend becomes now plus 600000 ms,
                            // ten minutes ahead. The product is computed in long because
                            // prefetchPeriod is long.
                            SpUtils.putLong(owner.context,"timeend",System.currentTimeMillis()+(1000*prefetchPeriod));
                            SpUtils.putString(owner.context,"ctcc_number",number);
                            SpUtils.putString(owner.context,"ctcc_accessCode",accessCode);
                            SpUtils.putString(owner.context,"ctcc_gwAuth",gwAuth);
                            owner.reportSuccess(appId, sessionId, 1022, carrier, CommonUtils.buildMessage(1022,"预取号成功","预取号成功"),"", carrier, operateType, SystemClock.uptimeMillis()-startTime, timeout, sequence, false, "预取号成功");
                        }else{
                            owner.reportFailure(1023, carrier, CommonUtils.buildMessage(result, MessageParser.parseMessage(s), s),operateType, result + "", MessageParser.parseMessage(s), SystemClock.uptimeMillis()-startTime, timeout, sequence,false);
                        }
                    }else{
                        owner.reportFailure(1023, carrier, CommonUtils.buildMessage(result, MessageParser.parseMessage(s), s),operateType, result + "", MessageParser.parseMessage(s), SystemClock.uptimeMillis()-startTime, timeout, sequence,false);
                    }
                } else {
                    owner.reportFailure(1023, carrier, CommonUtils.buildMessage(result, MessageParser.parseMessage(s), s),operateType, result + "", MessageParser.parseMessage(s), SystemClock.uptimeMillis()-startTime, timeout, sequence,false);
                }
            } else {

                // A reply with no text is reported with the fixed inner code 1003 instead of a
                // parsed result.
                owner.reportFailure(1023, carrier, CommonUtils.buildMessage(1023, MessageParser.parseMessage(s), s),operateType, "1003", "电信SDK未知异常", SystemClock.uptimeMillis()-startTime, timeout, sequence,false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.log("ExceptionShanYanTask", "mOperatePreCTCC--Exception_e=" + e.toString());
            // Parse errors thrown by the JSONObject constructor land here and are reported as 1014
            // with the exception's class name.
            owner.reportFailure(1014, carrier, CommonUtils.buildMessage(1014, e.getClass().getSimpleName(), "mOperatePreCTCC--Exception_e="+e.toString()), operateType, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis()-startTime, timeout, sequence, false);
        }
    }
}
