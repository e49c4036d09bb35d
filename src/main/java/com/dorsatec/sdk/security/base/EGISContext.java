/*
 * A bean with three string settings; EgisDID.init reads the host URL from it, and stores the
 * object in EGISSessionManagerHelper.
 */
package com.dorsatec.sdk.security.base;

/**
 * 设备ID服务的配置：服务地址、AppId及其签名密钥
 */
public class EGISContext {
    private String deviceIdHostUrl;
    private String appId;
    private String appIdKey;

    public String getDeviceIdHostUrl() {
        return deviceIdHostUrl;
    }

    public void setDeviceIdHostUrl(String deviceIdHostUrl) {
        this.deviceIdHostUrl = deviceIdHostUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppIdKey() {
        return appIdKey;
    }

    public void setAppIdKey(String appIdKey) {
        this.appIdKey = appIdKey;
    }
}
