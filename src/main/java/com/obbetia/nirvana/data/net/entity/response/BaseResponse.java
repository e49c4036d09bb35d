/*
 * Subclasses inherit the single godalter string, which Gson fills from the JSON key of the same
 * name.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * response base
 */

public class BaseResponse {

    @SerializedName("godalter")
    private String godalter;

    public String getGodalter() {
        return godalter;
    }

    public void setGodalter(String godalter) {
        this.godalter = godalter;
    }
}
