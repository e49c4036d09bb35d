package com.talrerix.qz.shop.bridge.constants;

/**
 * Status sent to the page with ON_WEBVIEW_CHANGE when the shop page is shown or hidden.
 */
public enum PageStatusEnum {

    SHOW("SHOW"),
    HIDE("HIDE");

    PageStatusEnum(String value) {
        this.value = value;
    }

    private final String value;

    public String getValue() {
        return value;
    }
}
