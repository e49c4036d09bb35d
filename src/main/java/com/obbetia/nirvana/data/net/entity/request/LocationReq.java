/*
 * Request body for a location upload; pid, latitude and longitude are all Strings, null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 上传定位
 */
public class LocationReq {

    private String pid;
    /**
     * Coordinates are text, so the caller decides their format and precision, and no range check
     * is made here.
     */
    private String latitude;
    private String longitude;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
