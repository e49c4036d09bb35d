/*
 * Holds mode, phase and a geocoder flag. geocoder is initialised to 0, so an unset flag asks for
 * no address, while mode and phase stay null until set.
 */
package com.talrerix.qz.web.bridge.req;

public class GetLocationReqEntity {

    private Integer mode;
    private String phase;
    private int geocoder = 0;//0不要求返回地理位置1, 要求返回地理位置

    public int getGeocoder() {
        return geocoder;
    }

    public Integer getMode() {
        return mode;
    }

    public String getPhase() {
        return phase;
    }

    public void setGeocoder(int geocoder) {
        this.geocoder = geocoder;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }
}
