/*
 * Pairs an operation name with a payload of any type. Callers can build it only through create,
 * because the constructor is private, and setters can still change both fields afterwards.
 */
package com.talrerix.qz.web.bridge.req;

/**
 * js调用信封
 */
public class CallJsReq<T> {

    /**
     * opt : getGPS
     */

    private String opt;

    /**
     * data
     */

    private T data;

    private CallJsReq(String opt, T data) {
        this.opt = opt;
        this.data = data;
    }

    /**
     * T is inferred from the data argument or from the assignment target, so no explicit type
     * argument is needed.
     */
    public static <T> CallJsReq<T> create(String opt, T data) {
        return new CallJsReq<>(opt, data);
    }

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
