/*
 * Holds initialisation values for an OCR SDK call: app id, user id, order number, nonce, signature
 * and version strings, plus a strict flag and an id-card side number.
 */
package com.talrerix.qz.web.bridge.req;

public class TencentOcrSdkInitParamEntity {
    private String appid;
    private String userId;
    private String orderNo;
    private String nonce;
    /**
     * sign and nonce are stored as given; this class neither computes nor checks either of them.
     */
    private String sign;
    private String version;
    /**
     * Primitive boolean, so strict is false when it is never set.
     */
    private boolean strict;
    /**
     * Primitive int, so idCardSide reads 0 when it is never set, and its setter enforces no range.
     */
    private int idCardSide;

    public String getAppid() {
        return this.appid;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getSign() {
        return this.sign;
    }

    public String getNonce() {
        return nonce;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isStrict() {
        return strict;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public int getIdCardSide() {
        return idCardSide;
    }

    public void setIdCardSide(int idCardSide) {
        this.idCardSide = idCardSide;
    }
}
