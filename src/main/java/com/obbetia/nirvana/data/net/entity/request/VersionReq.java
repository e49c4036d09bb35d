/*
 * Request body for a version lookup, carrying device identifiers (androidId, imei), package type,
 * pid, us, and the app's version name and version code. Every field, including versionCode, is a
 * String, so numeric values must be turned into text before they are set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 获取版本信息
 */

public class VersionReq {

    /**
     * androidId : string
     * imei : string
     * packageType : string
     * pid : string
     * us : string
     * version : string
     * versionCode : string
     */

    private String androidId;
    private String imei;
    private String packageType;
    private String pid;
    private String us;
    private String version;
    /**
     * versionCode is held as text; comparing two codes as strings orders "10" before "9", so
     * convert to a number for any ordering.
     */
    private String versionCode;

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPid() {
        return pid;
    }

    public String getUs() {
        return us;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
