/*
 * Red-dot kinds, each with a numeric text code: SECOND_CONFIRM is "1" and UNUSED_COUPON is "2".
 */
package com.obbetia.nirvana.base.constant;

/**
 * 红点类型
 */
public enum RedPointTypeEnum {
    SECOND_CONFIRM("1"),
    UNUSED_COUPON("2");

    private final String type;

    RedPointTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
