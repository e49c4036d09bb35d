/*
 * Source of a third-party account; APP holds the text "app" returned by getValue.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 第三方账号来源
 */
public enum ThirdAccountSource {
    APP("app");

    private final String value;

    ThirdAccountSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
