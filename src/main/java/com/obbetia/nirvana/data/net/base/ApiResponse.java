/*
 * Standard response envelope from the server; the observers decide success only from status and
 * detect a token failure by comparing errorcode with the token-invalid code.
 */
package com.obbetia.nirvana.data.net.base;

/**
 * 后台标准返回
 *
 */

public class ApiResponse<T> {
    /**
     * 错误码
     */
    private Long errorcode;
    /**
     * 内部错误码
     */
    private String berrorcode;
    /**
     * 错误描述
     */
    private String errormsg;
    /**
     * 内部错误描述
     */
    private String berrormsg;
    /**
     * 后台返回的状态码
     */
    private Long status;

    /**
     * 具体业务的响应数据体
     */
    private T data;

    public String getBerrorcode() {
        return berrorcode;
    }

    public String getBerrormsg() {
        return berrormsg;
    }

    public T getData() {
        return data;
    }

    /**
     * Boxed; a null errorcode never equals the token-invalid code.
     */
    public Long getErrorcode() {
        return errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    /**
     * Boxed Long; the observers and ApiResultChecker unbox it with longValue, so they need a
     * non-null status.
     */
    public Long getStatus() {
        return status;
    }

    public void setBerrorcode(String berrorcode) {
        this.berrorcode = berrorcode;
    }

    public void setBerrormsg(String berrormsg) {
        this.berrormsg = berrormsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorcode(Long errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    /**
     * The text starts with BaseResponse and leaves out berrorcode and berrormsg.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "errorcode=" + errorcode +
                ", status=" + status +
                ", errormsg='" + errormsg + '\'' +
                ", data=" + data +
                '}';
    }
}
