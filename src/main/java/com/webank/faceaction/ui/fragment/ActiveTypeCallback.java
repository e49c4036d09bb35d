/*
 * Handles the network reply that carries the active-type list for a RecordFragment. onSuccess
 * casts the reply and hands it to handleResponse. On code "0" with a non-null result,
 * handleResponse passes result.activeType to the fragment's sdk. Every other outcome (null reply,
 * another code, or a null result) logs a warning and asks the fragment for a retry dialog. That
 * dialog always uses the same network-failure title and message and code 32000, so the user can
 * either retry or quit.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.R;
import com.webank.faceaction.Request.GetFaceActiveCompareType;
import com.webank.mbank.wehttp.BaseCallback;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

class ActiveTypeCallback extends BaseCallback {
    final RecordFragment fragment;

    ActiveTypeCallback(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    public void handleResponse(WeReq weReq, GetFaceActiveCompareType.GetFaceCompareTypeResponse getFaceCompareTypeResponse) {
        if (getFaceCompareTypeResponse != null) {
            // Only the exact string "0" counts as success. Any other value, such as "00", falls
            // through to the retry dialog carrying the server's code and msg.
            if (getFaceCompareTypeResponse.code.equals("0")) {
                GetFaceActiveCompareType.Result result = getFaceCompareTypeResponse.result;
                if (result != null) {
                    this.fragment.sdk.setActivityTypes(result.activeType);
                    return;
                }
                WLogger.w("FaceRecordFragment", "result is null!");
                RecordFragment recordFragment = this.fragment;
                // No server code exists in this case, so null goes in the faceCode slot.
                recordFragment.showRetryDialog(recordFragment.getResString(R.string.wbcf_network_fail), this.fragment.getResString(R.string.wbcf_network_error), 32000, (String) null, "result为空");
                return;
            }
            WLogger.w("FaceRecordFragment", "baseResponse code:" + getFaceCompareTypeResponse.code + "; Msg: " + getFaceCompareTypeResponse.msg);
            RecordFragment recordFragment2 = this.fragment;
            recordFragment2.showRetryDialog(recordFragment2.getResString(R.string.wbcf_network_fail), this.fragment.getResString(R.string.wbcf_network_error), 32000, getFaceCompareTypeResponse.code, getFaceCompareTypeResponse.msg);
        } else {
            WLogger.w("FaceRecordFragment", "baseResponse is null!");
            RecordFragment recordFragment3 = this.fragment;
            recordFragment3.showRetryDialog(recordFragment3.getResString(R.string.wbcf_network_fail), this.fragment.getResString(R.string.wbcf_network_error), 32000, (String) null, "baseResponse is null!");
        }
    }

    @Override
    public void onSuccess(WeReq weReq, Object obj) {
        // The cast assumes the request was typed for GetFaceCompareTypeResponse; any other object
        // throws ClassCastException here.
        handleResponse(weReq, (GetFaceActiveCompareType.GetFaceCompareTypeResponse) obj);
    }
}
