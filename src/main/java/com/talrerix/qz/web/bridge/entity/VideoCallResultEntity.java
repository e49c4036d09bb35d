/*
 * Outcome of an outbound video call: a call id, a dial id, an error code, a success flag and the
 * time the call was answered. All are plain fields with direct accessors.
 */
package com.talrerix.qz.web.bridge.entity;

public class VideoCallResultEntity {
    /** 同振中心 */
    private long callID;
    /** 音视频 */
    private String dialId;
    /** 0:成功；1:主坐席外呼失败；2:备坐席等待超时；3:外呼失败 */
    private int errorCode;
    /** 0:外呼失败；1:外呼成功 */
    private int success;
    /** 电话接起来的时间 */
    private long establishTime;

    /**
     * Named callID here, while VideoCallHangupEntity uses callId. Primitive long, so it is 0 when
     * unset.
     */
    public long getCallID() {
        return callID;
    }

    public String getDialId() {
        return dialId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getEstablishTime() {
        return establishTime;
    }

    /**
     * An int flag rather than a boolean. An unset object reports success 0, which the note calls
     * failure, together with errorCode 0, which it calls success.
     */
    public int getSuccess() {
        return success;
    }

    public void setCallID(long callID) {
        this.callID = callID;
    }

    public void setDialId(String dialId) {
        this.dialId = dialId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEstablishTime(long establishTime) {
        this.establishTime = establishTime;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

}
