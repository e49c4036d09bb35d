/*
 * Holds a single title string, readable only through its getter.
 */
package com.talrerix.qz.shop.bridge.model;

public class ShopTitleEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
