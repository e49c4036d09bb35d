/*
 * Holds a pair of strings, url and routerUrl, filled by Gson from JSON keys of the same names;
 * each is null when its key is absent.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * banner参数
 */

public class BannerParamsEntity {

    /**
     * url : string
     * routerUrl : string
     */

    @SerializedName("routerUrl")
    private String routerUrl;
    @SerializedName("url")
    private String url;

    public String getRouterUrl() {
        return routerUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
