/*
 * Login channel given as a pair of codes, channel and sub-channel. Its only constant, QIAN_ZHAN,
 * holds both, read through getChannelCode and getSubCode.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 登录渠道：渠道号与子渠道号
 */
public enum LoginChannelCodeEnum {
    QIAN_ZHAN("qz", "qz_app");

    private final String channelCode;
    private final String subCode;

    LoginChannelCodeEnum(String channelCode, String subCode) {
        this.channelCode = channelCode;
        this.subCode = subCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getSubCode() {
        return subCode;
    }
}
