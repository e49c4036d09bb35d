package com.talrerix.qz.web.bridge.constant;

/**
 * errorCode of a bridge reply (ResultEntity).
 */
public enum ErrorCode {
    OK(0),
    FAILED(1),
    DENIED_ACCESS_CONTACTS(2);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
