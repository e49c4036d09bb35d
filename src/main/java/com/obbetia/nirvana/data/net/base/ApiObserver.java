/*
 * Deprecated RxJava SingleObserver that turns a parsed ApiResponse into one of three callbacks.
 * onSubscribe first stores the result of the getLoginSourceData hook, which the token-invalid
 * paths later pass to the security config. onSuccess sends a success status to onResponseSuccess.
 * Any other status goes to onResponseError, after the security config is notified and both
 * messages are blanked when the error code is the token-invalid code. onError maps the exception
 * type to a user message for onRequestError.
 */
package com.obbetia.nirvana.data.net.base;

import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.error.NoNetworkException;
import com.obbetia.nirvana.data.net.error.TokenInvalidException;
import com.obbetia.nirvana.data.net.constant.ApiErrorCodeEnum;
import com.obbetia.nirvana.data.net.constant.ApiStatusEnum;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 对后台 Api 接口返回的 JSON 数据解析后，回调给具体的订阅者
 *
 * 此处定义为抽象类，应用层的实际回调类应该继承此类
 *
 * @deprecated 使用 {@link ResultObserver} 取代 {@link ApiObserver}
 */
@Deprecated
public abstract class ApiObserver<T> implements SingleObserver<ApiResponse<T>> {

    /**
     * 用于结果数据忽略的观察者，主要用于
     * 1.接口响应结果体中 data 字段数据无用
     * 2.不关心接口响应结果体 data 字段数据结果状态
     */
    public static final ApiObserver<NoBody> IGNORE = new ApiObserver<NoBody>() {

        // IGNORE overrides every callback with an empty body and returns null login data, so any
        // caller that ignores the result can share it.
        @Override
        public void onResponseSuccess(ApiResponse<NoBody> response) {
            // empty code
        }

        @Override
        public void onResponseError(ApiResponse<NoBody> response) {
            // empty code
        }

        @Override
        public void onRequestError(Throwable e, String message) {
            // empty code
        }

        @Override
        protected RequestInfo getLoginSourceData() {
            return null;
        }
    };
    /**
     * Null until onSubscribe runs, and stays null when the hook is not overridden.
     */
    private RequestInfo loginSourceData;

    /**
     * 接口响应成功
     */
    public abstract void onResponseSuccess(ApiResponse<T> response);

    /**
     * 接口响应错误
     *
     * @param response 响应数据
     */
    public abstract void onResponseError(ApiResponse<T> response);

    /**
     * 请求出错时回调
     *
     * @param e       错误信息
     * @param message 具体的错误信息，提供给用户 toast 使用
     */
    public abstract void onRequestError(Throwable e, String message);

    protected RequestInfo getLoginSourceData() {
        return null;
    }

    /**
     * 判断接口返回是否成功，Token 失效时通知安全配置
     */
    public static boolean checkApiResponse(ApiResponse result, RequestInfo info) {
        // Static form of the onSuccess decision for callers that check a response themselves: true
        // on success status; on the token-invalid code it notifies the security config with the
        // given info and returns false.
        if(ApiResultChecker.isSuccess(result)){
            return true;
        }else if(ApiResultChecker.isTokenInvalid(result)){
            //token失效
            ApiClient.getConfig().getSecurityConfig().onTokenInvalid(info);
        }
        //其他异常
        return false;
    }

    @Override
    public final void onSuccess(ApiResponse<T> response) {
        if (response.getStatus().longValue() == ApiStatusEnum.SUCCESS.getStatus()) {
            postResponseSuccess(response);
        } else {
            if (isTokenInvalid(response)) {
                ApiClient.getConfig().getSecurityConfig().onTokenInvalid(loginSourceData);
                // Blanked so onResponseError receives empty errormsg and berrormsg for a token
                // failure.
                response.setErrormsg("");
                response.setBerrormsg("");
            }
            postResponseError(response);
        }
    }

    private boolean isTokenInvalid(ApiResponse<T> response) {
        return ApiErrorCodeEnum.TOKEN_INVALID.getCode().equals(response.getErrorcode());
    }

    private void postResponseSuccess(ApiResponse<T> response) {
        try {
            onResponseSuccess(response);
        } catch (Exception e) {
            // An exception from the subclass success handler goes to onError, so onRequestError
            // receives it with a mapped message.
            onError(e);
        }
    }

    private void postResponseError(ApiResponse<T> response) {
        try {
            // Exceptions from onResponseError are discarded here.
            onResponseError(response);
        } catch (Exception e) {
        }
    }

    private void postRequestError(Throwable e, String message) {
        onRequestError(e, message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        loginSourceData = getLoginSourceData();
    }

    @Override
    public final void onError(Throwable e) {
        String message;
        // HttpException and unmatched types share one message; a TokenInvalidException also
        // notifies the security config, and NoNetworkException gets its own message.
        if (e instanceof HttpException ) {
            message = "请求数据失败";
        } else if (e instanceof TokenInvalidException) {
            message = "请求数据失败";
            ApiClient.getConfig().getSecurityConfig().onTokenInvalid(loginSourceData);
        } else if ( e instanceof NoNetworkException) {
            message = "未联网";
        } else {
            message = "请求数据失败";
        }
        // Catching Throwable keeps a failing onRequestError from propagating out of onError.
        try {
            postRequestError(e, message);
        } catch (Throwable ex) {
            // 忽略回调中抛出的异常
        }
    }
}
