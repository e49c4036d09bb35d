/*
 * Device type; ANDROID carries the integer code 1 that getType returns.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 设备类型
 */
public enum DeviceTypeEnum {
    ANDROID(1);

    private final int type;

    DeviceTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
