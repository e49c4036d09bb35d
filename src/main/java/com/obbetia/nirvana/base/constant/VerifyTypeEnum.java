package com.obbetia.nirvana.base.constant;

/**
 * 图形/短信验证类型
 */
public enum VerifyTypeEnum {
    PICTURE("picture");

    private final String type;

    VerifyTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
