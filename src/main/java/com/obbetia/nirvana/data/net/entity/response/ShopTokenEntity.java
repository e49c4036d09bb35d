/*
 * Response bean with one token String, null until setToken is called.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 商城登录 token
 */
public class ShopTokenEntity {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
