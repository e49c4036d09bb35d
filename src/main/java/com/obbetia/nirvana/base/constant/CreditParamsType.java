/*
 * Source of credit-item parameters; SERVER carries the integer code 1 returned by getType.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 授信项参数的来源
 */
public enum CreditParamsType {
    SERVER(1);

    private final int type;

    CreditParamsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
