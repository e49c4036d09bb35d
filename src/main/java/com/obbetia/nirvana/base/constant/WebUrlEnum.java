package com.obbetia.nirvana.base.constant;

/**
 * H5 页面地址
 */
public enum WebUrlEnum {
    CHANGE_MOBILE("https://m.app.example/page/changeMobile.html"),
    CREDITS("https://m.app.example/page/credits.html"),
    CREDIT_BASE_INFO("https://m.app.example/page/creditBaseInfo.html"),
    PRIVACY_PROTOCOL("https://m.app.example/page/privacyProtocol.html");

    private final String url;

    WebUrlEnum(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
