/*
 * Holds an operation name and a typed payload. opt starts as an empty string rather than null when
 * it is never set.
 */
package com.talrerix.qz.web.bridge.req;

/**
 * 获取js请求
 */
public class CallNativeReq<T> {

    private String opt = "";

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }
}
