/*
 * Holds partner settings: GPS skipping, debug mode, partner id and verification key. Public
 * setters let the caller fill them in. The getters are package-private, so only code in this
 * package reads the values back.
 */
package com.lorrevik.risk.df.android;

/**
 * <p>
 * 合作方配置参数, 可以通过本类进行配置
 */

public class BqsParams {

    /**
     * 是否跳过gps定位
     */
    private boolean skipGps = false;
    /**
     * 是否调试模式
     */
    private boolean devMode = false;

    /**
     * 合作方id
     */
    private String partnerId;

    /**
     * 校验key
     */
    private String verifyKey;

    boolean isSkipGps() {
        return skipGps;
    }

    boolean isDevMode() {
        return devMode;
    }

    /**
     * Null until setPartnerId is called; no default is assigned.
     */
    String getPartnerId() {
        return partnerId;
    }

    String getVerifyKey() {
        return verifyKey;
    }

    /**
     * 是否是调试模式
     */
    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    /**
     * 设置商户唯一ID
     */
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * 是否跳过定位。设置该参，让当前采集不启定位功能
     */
    public void setSkipGps(boolean skipGps) {
        this.skipGps = skipGps;
    }

    /**
     * 设置校验key
     */
    public void setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
    }
}
