/*
 * App-facing outcome made of an int code, a message and optional data; the static factories fill
 * in code 0 for success, 1 for fail and -1 for exception, with default messages where none is
 * given.
 */
package com.obbetia.nirvana.data.net.base;

import android.support.annotation.NonNull;

/**
 * 接口调用的结果
 */

public class ApiResult<T> {
    /**
     * 成功
     */
    public static final int SUCCESS_CODE = 0;
    /**
     * 失败
     */
    public static final int FAILED_CODE = 1;
    /**
     * 异常
     */
    public static final int EXCEPTION_CODE = -1;

    private int code;
    private String msg;
    private T data;

    /**
     * The no-arg constructor leaves code at 0, so isSuccess reports true until setCode changes it.
     */
    public ApiResult() {
    }

    /**
     * Exception results always carry null data.
     */
    public static <T> ApiResult<T> exception(String msg) {
        return new ApiResult<>(EXCEPTION_CODE, msg, null);
    }

    public static <T> ApiResult<T> fail() {
        return new ApiResult<>(FAILED_CODE, "失败", null);
    }

    /**
     * Only code 0 counts; fail (1) and exception (-1) both return false.
     */
    public static boolean isSuccess(@NonNull ApiResult result) {
        return result.getCode() == SUCCESS_CODE;
    }

    public static <T> ApiResult<T> success() {
        return new ApiResult<>(SUCCESS_CODE, "成功", null);
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> ApiResult<T> fail(T data) {
        return new ApiResult<>(FAILED_CODE, "失败", data);
    }

    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(SUCCESS_CODE, "成功", data);
    }

    /**
     * ResultObserver uses these two overloads, passing the response errormsg as msg.
     */
    public static <T> ApiResult<T> fail(String msg, T data) {
        return new ApiResult<>(FAILED_CODE, msg, data);
    }

    public static <T> ApiResult<T> success(String msg, T data) {
        return new ApiResult<>(SUCCESS_CODE, msg, data);
    }
}
