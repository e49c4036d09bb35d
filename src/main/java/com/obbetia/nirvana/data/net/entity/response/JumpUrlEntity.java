/*
 * Response bean holding one url String, which is null until set.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 跳转地址
 */
public class JumpUrlEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
