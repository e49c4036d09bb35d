/*
 * Third-party account type, with the lowercase text code that getValue returns for its constant.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 第三方账号类型
 */
public enum ThirdPartyAccountType {
    WECHAT("wechat");

    private final String value;

    ThirdPartyAccountType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
