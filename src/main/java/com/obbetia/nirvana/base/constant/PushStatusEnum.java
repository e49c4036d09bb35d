/*
 * Push message status as integer codes: RECEIVED is 1 and CLICKED is 2.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 推送消息状态
 */
public enum PushStatusEnum {
    RECEIVED(1),
    CLICKED(2);

    private final int status;

    PushStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
