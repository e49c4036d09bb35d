/*
 * Shop page addresses; SHOP_HOME holds the fixed address of the shop's home page, read through
 * getUrl.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 商城页面地址
 */
public enum ShopUrlEnum {
    SHOP_HOME("https://shop.app.example/index.html");

    private final String url;

    ShopUrlEnum(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
