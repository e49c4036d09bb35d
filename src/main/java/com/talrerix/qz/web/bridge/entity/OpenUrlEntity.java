/*
 * Result of opening a URL. The int status defaults to 0, and nothing here enforces that successUrl
 * is present only when status is 1.
 */
package com.talrerix.qz.web.bridge.entity;

public class OpenUrlEntity {
    /**
     * 状态，0:打开url，但是没有回跳H5，1:打开url，成功回跳H5
     */
    private int status;

    /**
     * 回跳H5的url，前提：status是1
     */
    private String successUrl;

    public int getStatus() {
        return status;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }
}
