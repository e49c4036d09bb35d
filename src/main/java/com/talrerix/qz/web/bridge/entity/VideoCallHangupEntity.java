/*
 * Describes a hung-up video call: who ended it, two call identifiers, an error code and the hangup
 * time. callId is held boxed, but its accessors use primitive long.
 */
package com.talrerix.qz.web.bridge.entity;

public class VideoCallHangupEntity {

    /** 执行者，cc:车厂坐席，tc:访谈坐席 */
    private String executor;
    /** 同振中心 */
    private Long callId;
    /** 音视频 */
    private String dialId;
    /** 0:正常挂断；2:坐席等待超时；10:外呼失败 */
    private int errorCode;
    private long hangupTime;


    public String getExecutor() {
        return executor;
    }

    /**
     * Unboxes the nullable Long and returns 0L when it was never set. A fresh object therefore
     * gives 0 instead of throwing NullPointerException.
     */
    public long getCallId() {
        return callId == null ? 0L : callId;
    }

    public String getDialId() {
        return dialId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Primitive long that reads 0 when unset.
     */
    public long getHangupTime() {
        return hangupTime;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    /**
     * Takes a primitive long that is autoboxed, so this setter cannot put callId back to null.
     */
    public void setCallId(long callId) {
        this.callId = callId;
    }

    public void setDialId(String dialId) {
        this.dialId = dialId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHangupTime(long hangupTime) {
        this.hangupTime = hangupTime;
    }
}
