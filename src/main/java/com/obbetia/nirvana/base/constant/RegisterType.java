/*
 * Registration method; MANUAL carries the text "manual" returned by getValue.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 注册方式
 */
public enum RegisterType {
    MANUAL("manual");

    private final String value;

    RegisterType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
