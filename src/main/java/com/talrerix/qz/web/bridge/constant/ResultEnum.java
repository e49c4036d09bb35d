package com.talrerix.qz.web.bridge.constant;

/**
 * The "success" value in a reply body: 1 success, 0 failed.
 */
public enum ResultEnum {
    SUCCESS(1),
    FAILED(0);

    private final int value;

    ResultEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
