package com.talrerix.qz.web.entity;

/**
 * Plain holder; source keeps the same WebExtraParams object given to setSource, so later changes
 * to it are visible here.
 */
public class WebFinishEvent {
    private String cookie;
    private WebExtraParams source;
    private String successUrl;

    public String getCookie() {
        return this.cookie;
    }

    public WebExtraParams getSource() {
        return this.source;
    }

    public String getSuccessUrl() {
        return this.successUrl;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setSource(WebExtraParams source) {
        this.source = source;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }
}
