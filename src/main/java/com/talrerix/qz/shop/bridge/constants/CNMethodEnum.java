/*
 * Method names a web page uses to call native code; ShopFragment registers its bridge handlers
 * under these string values.
 */
package com.talrerix.qz.shop.bridge.constants;

public enum CNMethodEnum {

    SHOW_TITLE_BAR("SHOW_TITLE_BAR"),
    HIDE_TITLE_BAR("HIDE_TITLE_BAR"),
    REQUEST_APP_INFO("requestAppInfo"),
    CLOSE_WEB_VIEW("closeWebview"),
    CALL_ALIPAY("call_alipay"),
    CALL_WEIXIN_PAY("CALL_WEIXIN_PAY"),
    CALL_LOGIN("CALL_LOGIN");

    CNMethodEnum(String value) {
        this.value = value;
    }

    private final String value;

    public String getValue() {
        return value;
    }

}
