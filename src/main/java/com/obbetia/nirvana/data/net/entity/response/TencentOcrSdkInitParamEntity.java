/*
 * Holds eight String values for initializing the Tencent OCR SDK, each with a plain getter and
 * setter, with no validation and no derived values.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class TencentOcrSdkInitParamEntity {

    private String appId;
    private String clientIp;
    /**
     * gps is a String, not numeric fields, so any numeric use needs parsing, and this class fixes
     * no format for it.
     */
    private String gps;
    private String nonce;
    private String orderNo;
    private String sign;
    private String userId;
    private String version;

    public String getAppId() {
        return appId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getGps() {
        return gps;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setGps(String gps) {
        this.gps = gps;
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
}
