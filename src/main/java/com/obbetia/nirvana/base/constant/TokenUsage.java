/*
 * Token usage code; APP maps to the boxed Integer 1 that getUsage returns.
 */
package com.obbetia.nirvana.base.constant;

/**
 * Token 用途
 */
public enum TokenUsage {
    APP(1);

    private final Integer usage;

    TokenUsage(Integer usage) {
        this.usage = usage;
    }

    public Integer getUsage() {
        return usage;
    }
}
