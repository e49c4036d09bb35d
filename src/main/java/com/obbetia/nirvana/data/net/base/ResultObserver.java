/*
 * Funnels each delivered response and each error into a single onFinish(ApiResult) callback, and
 * can subscribe to a Single through onSuccess or to an Observable through onNext. Both paths check
 * status: success yields ApiResult.success with the response errormsg and data. Anything else
 * yields ApiResult.fail, after the security config is notified and the messages are blanked on the
 * token-invalid code. onError maps the exception to a message and delivers a failed result with
 * null data, while onComplete does nothing.
 */
package com.obbetia.nirvana.data.net.base;

import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.error.BusinessException;
import com.obbetia.nirvana.data.net.error.NoNetworkException;
import com.obbetia.nirvana.data.net.error.TokenInvalidException;
import com.obbetia.nirvana.data.net.constant.ApiErrorCodeEnum;
import com.obbetia.nirvana.data.net.constant.ApiStatusEnum;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 对后台 Api 接口返回的 JSON 数据解析后，回调给具体的订阅者结果
 */
public abstract class ResultObserver<T> implements SingleObserver<ApiResponse<T>> , Observer<ApiResponse<T>> {

    /**
     * 返回结果
     */
    public abstract void onFinish(ApiResult<T> result);

    /**
     * 请求登录信息
     */
    protected RequestInfo getLoginSourceData() {
        // Hook read once per subscription in onSubscribe; its value is handed to the security
        // config on token failures.
        return null;
    }

    /**
     * 判断接口返回是否成功，Token 失效时通知安全配置
     */
    public static boolean checkApiResponse(ApiResponse result, RequestInfo info) {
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
                // For a token failure onFinish therefore sees an empty msg.
                response.setErrormsg("");
                response.setBerrormsg("");
            }
            postResponseError(response);
        }
    }

    @Override
    public final void onNext(ApiResponse<T> response) {
        // Same logic as onSuccess, run for each item, so an Observable that emits several
        // responses calls onFinish once per item.
        if (response.getStatus().longValue() == ApiStatusEnum.SUCCESS.getStatus()) {
            postResponseSuccess(response);
        } else {
            if (isTokenInvalid(response)) {
                ApiClient.getConfig().getSecurityConfig().onTokenInvalid(loginSourceData);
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
            // If onFinish throws on a success, onError runs and calls onFinish again with a failed
            // result.
            onFinish(ApiResult.success(response.getErrormsg(), response.getData()));
        } catch (Exception e) {
            // 回调抛出异常时按请求错误处理
            onError(e);
        }
    }

    private void postResponseError(ApiResponse<T> response) {
        try {
            onFinish(ApiResult.fail(response.getErrormsg(), response.getData()));
        } catch (Exception e) {
            // 忽略回调中抛出的异常
        }
    }

    private void postRequestError(Throwable e, String message) {
        // Failed results from errors carry the mapped message and null data.
        onFinish(ApiResult.fail(message,null));
    }

    @Override
    public void onSubscribe(Disposable d) {
        loginSourceData = getLoginSourceData();
    }

    @Override
    public final void onError(Throwable e) {
        String message;
        if (e instanceof HttpException ) {
            message = "请求数据失败";
        } else if (e instanceof TokenInvalidException) {
            message = "请求数据失败";
            ApiClient.getConfig().getSecurityConfig().onTokenInvalid(loginSourceData);
        } else if ( e instanceof NoNetworkException) {
            message = "未联网";
        } else if (e instanceof BusinessException){
            message = ((BusinessException) e).getUserMessage();
        } else {
            message = "请求数据失败";
        }
        try {
            postRequestError(e, message);
        } catch (Throwable ex) {
            // 忽略回调中抛出的异常
        }
    }

    /**
     * Completion triggers nothing, so an Observable that completes without items never reaches
     * onFinish.
     */
    @Override
    public final void onComplete() {
        //do nothing;
    }

    /**
     * Set in onSubscribe and read by the token-invalid paths; null when the hook is not
     * overridden.
     */
    private RequestInfo loginSourceData;
}
