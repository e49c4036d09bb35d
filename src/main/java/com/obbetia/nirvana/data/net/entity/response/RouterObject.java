/*
 * Describes one route entry with four String fields and eight Integer fields, each with a matching
 * getter and setter and no other logic. Without @SerializedName, the JSON keys under a Gson
 * binding are the field names as written.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class RouterObject {

    private String id;
    private String url;
    private String title;
    /**
     * flag is text, unlike the Integer fields that follow, so it is compared as a string.
     */
    private String flag;
    /**
     * These eight fields are boxed Integer rather than int, so an absent value stays null.
     * Assigning a getter result straight to an int unboxes it and throws NullPointerException in
     * that case, so check for null first.
     */
    private Integer idAuth;
    private Integer sms;
    private Integer callLog;
    private Integer deviceInfo;
    private Integer gps;
    private Integer color;
    private Integer contact;
    private Integer forceLogin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getIdAuth() {
        return idAuth;
    }

    public void setIdAuth(Integer idAuth) {
        this.idAuth = idAuth;
    }

    public Integer getSms() {
        return sms;
    }

    public void setSms(Integer sms) {
        this.sms = sms;
    }

    public Integer getCallLog() {
        return callLog;
    }

    public void setCallLog(Integer callLog) {
        this.callLog = callLog;
    }

    public Integer getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(Integer deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Integer getGps() {
        return gps;
    }

    public void setGps(Integer gps) {
        this.gps = gps;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getContact() {
        return contact;
    }

    public void setContact(Integer contact) {
        this.contact = contact;
    }

    public Integer getForceLogin() {
        return forceLogin;
    }

    public void setForceLogin(Integer forceLogin) {
        this.forceLogin = forceLogin;
    }
}
