/*
 * Reads a token reply through Gson: the "token" key fills a TokenEntity that holds a current token
 * and an expired one, each paired with an expiry time string.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TokenResponse extends BaseResponse {
    @SerializedName("token")
    private TokenEntity token;

    public TokenEntity getToken() {
        return token;
    }

    public void setToken(TokenEntity token) {
        this.token = token;
    }

    public static class TokenEntity {
        @SerializedName("expiredToken")
        private String expiredToken;
        @SerializedName("expiredTokenExpiredTime")
        private String expiredTokenExpiredTime;
        @SerializedName("token")
        private String token;
        /**
         * The expiry times are Strings, so deciding whether a token has lapsed means parsing them
         * first.
         */
        @SerializedName("tokenExpiredTime")
        private String tokenExpiredTime;

        /**
         * Parses a standalone JSON string with a fresh Gson instance on every call. A null input
         * yields null, and malformed JSON throws JsonSyntaxException, so callers parsing stored
         * text should catch it.
         */
        public static TokenEntity objectFromData(String str) {
            return new Gson().fromJson(str, TokenEntity.class);
        }

        public String getExpiredToken() {
            return this.expiredToken;
        }

        public String getExpiredTokenExpiredTime() {
            return this.expiredTokenExpiredTime;
        }

        public String getToken() {
            return this.token;
        }

        public String getTokenExpiredTime() {
            return this.tokenExpiredTime;
        }

        public void setExpiredToken(String expiredToken) {
            this.expiredToken = expiredToken;
        }

        public void setExpiredTokenExpiredTime(String expiredTokenExpiredTime) {
            this.expiredTokenExpiredTime = expiredTokenExpiredTime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTokenExpiredTime(String tokenExpiredTime) {
            this.tokenExpiredTime = tokenExpiredTime;
        }
    }
}
