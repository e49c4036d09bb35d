/*
 * Bean of common request parameters with plain getters and setters; ApiRequest.create takes the
 * instance held by the network config, attaches it as comm and signs four of its values. Only
 * type, us, version and cellPhoneType carry Gson's @Expose, which decides serialization only when
 * the Gson in use excludes unmarked fields.
 */
package com.obbetia.nirvana.data.net.base;

import com.google.gson.annotations.Expose;

/**
 * 接口通用参数
 */

public class ApiCommon {
    /**
     * These four exposed fields are kept by a Gson built with
     * excludeFieldsWithoutExposeAnnotation; such a Gson skips the remaining fields.
     */
    @Expose
    private int type;


    @Expose
    private String us;
    @Expose
    private String version;
    @Expose
    private String cellPhoneType;

    /**
     * packageType and pid, together with version and clientDatetime, form the string that
     * ApiRequest.create signs, so changing their values changes the sign.
     */
    private String packageType;
    private String pid;
    private String versionCode;
    private String pidType;

    /**
     * 注册时使用的渠道号
     */
    private String from;

    /**
     * client_datetime
     */
    private Long clientDatetime;
    private String systemVersion;
    /**
     * trackerId
     */
    private String trackerId;
    /**
     * abTest
     */
    private String abTest;

    public String getAbTest() {
        return abTest;
    }

    public String getCellPhoneType() {
        return cellPhoneType;
    }

    /**
     * Boxed, so it may be null; the string concatenation in the sign then adds the text null.
     */
    public Long getClientDatetime() {
        return clientDatetime;
    }

    public String getFrom() {
        return from;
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

    /**
     * Primitive int, so an unset type reads as 0.
     */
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

    public void setFrom(String from) {
        this.from = from;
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
