/*
 * Switch state; OPEN carries the text code "1" that getValue returns.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 开关
 */
public enum SwitchEnum {
    OPEN("1");

    private final String value;

    SwitchEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
