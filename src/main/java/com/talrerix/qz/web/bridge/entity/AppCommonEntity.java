/*
 * Mutable container for twelve values: ten Strings, one Long and one int. Each field has a getter
 * that returns it as stored and a setter that assigns it directly. Nothing is validated, converted
 * or derived. No field has an initializer, so unset Strings and the Long read as null and the int
 * reads as 0. The only state is per instance, and calls may come in any order.
 */
package com.talrerix.qz.web.bridge.entity;

public class AppCommonEntity {
    private String abTest;

    private String cellPhoneType;

    /**
     * Boxed Long, so it stays null until set. Unboxing getClientDatetime() into a long on an
     * object where it was never assigned throws NullPointerException.
     */
    private Long clientDatetime;

    private String packageType;

    private String pid;

    private String pidType;

    private String systemVersion;

    private String trackerId;

    /**
     * Primitive int, so a new instance reports 0 before setType is called, and an explicit 0
     * cannot be told apart from never set.
     */
    private int type;

    private String us;

    private String version;

    /**
     * Kept as a String, not a number. setVersionCode stores any text as given, with no parsing or
     * format check.
     */
    private String versionCode;

    public String getAbTest() {
        return abTest;
    }

    public String getCellPhoneType() {
        return cellPhoneType;
    }

    public Long getClientDatetime() {
        return clientDatetime;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPid() {
        return pid;
    }

    public String getPidType() {
        return pidType;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public int getType() {
        return type;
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

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public void setCellPhoneType(String cellPhoneType) {
        this.cellPhoneType = cellPhoneType;
    }

    public void setClientDatetime(Long clientDatetime) {
        this.clientDatetime = clientDatetime;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidType(String pidType) {
        this.pidType = pidType;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }

    public void setType(int type) {
        this.type = type;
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
