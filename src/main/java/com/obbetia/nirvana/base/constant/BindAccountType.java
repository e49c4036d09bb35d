/*
 * Type of a third-party account that can be bound, with the text code that getType returns.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 可绑定的第三方账号类型
 */
public enum BindAccountType {
    WECHAT("wechat");

    private final String type;

    BindAccountType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
