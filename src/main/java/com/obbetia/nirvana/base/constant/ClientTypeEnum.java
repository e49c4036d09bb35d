/*
 * Client type of a request; APP carries the text "app" returned by getType.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 请求来源的客户端类型
 */
public enum ClientTypeEnum {
    APP("app");

    private final String type;

    ClientTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
