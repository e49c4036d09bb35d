/*
 * Data holder for a home tip, mapped by Gson from tipHint, tipTitle, tipMaxValue and routerInfo.
 * The getters return the parsed values as they are, with nothing computed.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 首页分期提额信息
 */

public class HomeTipInfoEntity {

    @SerializedName("tipHint")
    private String tipHint;
    @SerializedName("tipTitle")
    private String tipTitle;
    /**
     * Kept as a string, so a value such as 50000 reaches the UI exactly as the server formatted
     * it; comparing it numerically needs parsing.
     */
    @SerializedName("tipMaxValue")
    private String tipMaxValue;
    /**
     * Same RouterInfo type used in the home status, credit-state and loan-item entities.
     */
    @SerializedName("routerInfo")
    private RouterInfo routerInfo;

    public String getTipHint() {
        return tipHint;
    }

    public void setTipHint(String tipHint) {
        this.tipHint = tipHint;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public String getTipMaxValue() {
        return tipMaxValue;
    }

    public void setTipMaxValue(String tipMaxValue) {
        this.tipMaxValue = tipMaxValue;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }


}
