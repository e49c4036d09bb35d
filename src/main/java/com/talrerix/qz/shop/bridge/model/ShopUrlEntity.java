/*
 * Holds a single URL string, readable only through its getter.
 */
package com.talrerix.qz.shop.bridge.model;

public class ShopUrlEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
