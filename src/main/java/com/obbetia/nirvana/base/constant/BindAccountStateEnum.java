/*
 * Binding state of a third-party account; the only constant, BINDING, carries the code 1.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 第三方账号绑定状态
 */
public enum BindAccountStateEnum {
    BINDING(1);

    private final int state;

    BindAccountStateEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
