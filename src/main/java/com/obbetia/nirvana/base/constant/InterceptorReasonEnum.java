/*
 * Reason a route was intercepted; NO_LOGIN carries the text "no login" returned by getReason.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 路由拦截原因
 */
public enum InterceptorReasonEnum {
    NO_LOGIN("no login");

    private final String reason;

    InterceptorReasonEnum(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
