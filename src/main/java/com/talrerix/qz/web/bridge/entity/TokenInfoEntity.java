/*
 * Holds a token rotation: the expired token and its expiry time alongside the new token and its
 * expiry time. All four are Strings with plain accessors.
 */
package com.talrerix.qz.web.bridge.entity;

public class TokenInfoEntity {
    /**
     * 过期的token
     */
    private String expiredToken;

    /**
     * 过期的token过期时间
     */
    private String expiredTokenExpiredTime;

    /**
     * 新token
     */
    private String token;

    /**
     * 新token过期时间
     */
    private String tokenExpiredTime;

    public String getExpiredToken() {
        return expiredToken;
    }

    /**
     * Expiry times are Strings, not parsed times, so ordering or comparing them needs parsing by
     * the caller.
     */
    public String getExpiredTokenExpiredTime() {
        return expiredTokenExpiredTime;
    }

    public String getToken() {
        return token;
    }

    public String getTokenExpiredTime() {
        return tokenExpiredTime;
    }

    public void setExpiredToken(String expiredToken) {
        this.expiredToken = expiredToken;
    }

    public void setExpiredTokenExpiredTime(String expiredTokenExpiredTime) {
        this.expiredTokenExpiredTime = expiredTokenExpiredTime;
    }

    /**
     * Accepts any String, including null, with no check against the expired token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpiredTime(String tokenExpiredTime) {
        this.tokenExpiredTime = tokenExpiredTime;
    }
}
