/*
 * Plain holder for a nullable Integer mode and a String phase, each reached through a getter and a
 * setter.
 */
package com.talrerix.qz.web.bridge.req;

public class DeviceInfoReqEntity {


    private Integer mode;
    private String phase;


    public Integer getMode() {
        return mode;
    }

    public String getPhase() {
        return phase;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }
}
