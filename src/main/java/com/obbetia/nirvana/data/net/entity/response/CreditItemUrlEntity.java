/*
 * Response bean with a single url String, null until set and never validated.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 授信项跳转地址
 */
public class CreditItemUrlEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
