/*
 * Immutable: the underline flag is fixed when the object is built.
 */
package com.chuanglan.shanyan_sdk.auth;

/**
 * 协议链接的样式
 */
public class PrivacyStyle {
    private final boolean underline;

    public PrivacyStyle(boolean underline) {
        this.underline = underline;
    }

    public boolean isUnderline() {
        return underline;
    }
}
