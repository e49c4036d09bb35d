/*
 * Enabled state as an integer: NO maps to 0 and YES to 1.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 可用状态
 */
public enum EnableEnum {
    NO(0),
    YES(1);

    private final int status;

    EnableEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
