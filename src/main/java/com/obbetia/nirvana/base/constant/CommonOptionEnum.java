/*
 * Yes/no option; YES carries the text code "1" that getValue returns.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 通用是否选项
 */
public enum CommonOptionEnum {
    YES("1");

    private final String value;

    CommonOptionEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
