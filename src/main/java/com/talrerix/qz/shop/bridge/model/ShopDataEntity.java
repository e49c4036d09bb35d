/*
 * Generic wrapper holding one payload of type T, exposed only through a getter.
 */
package com.talrerix.qz.shop.bridge.model;

public class ShopDataEntity<T> {
    private T data;

    public T getData() {
        return data;
    }
}
