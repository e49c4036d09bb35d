/*
 * A plain bean pairing an operator name with its appId and appKey; all three are null until set.
 */
package com.chuanglan.shanyan_sdk.auth;

/**
 * 一个运营商通道的配置
 */
class OperatorInfo {
    private String operator;
    private String appId;
    private String appKey;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
