package com.obbetia.nirvana.data.net.entity.response;

/**
 * GPS 开关，gps 取 SwitchEnum 值
 */
public class GSwitchResponse {

    private String gps;

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }
}
