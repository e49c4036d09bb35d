/*
 * Pairs an integer error code with a message. setErrorCode returns this, so new
 * ErrorEntity().setErrorCode(1).setErrorMsg("x") works as a single chain.
 */
package com.talrerix.qz.web.bridge.entity;

public class ErrorEntity {

    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ErrorEntity setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * Returns void, unlike setErrorCode, so it has to come last in a chain.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // The label is ErrorCodeEntity and the message is quoted. For example, code 1 with message
        // x prints ErrorCodeEntity{errorCode=1, errorMsg='x'}.
        return "ErrorCodeEntity{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
