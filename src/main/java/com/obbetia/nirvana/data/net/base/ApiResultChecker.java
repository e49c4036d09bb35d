/*
 * Static checks that checkApiResponse uses to classify a response or an error.
 */
package com.obbetia.nirvana.data.net.base;

import com.obbetia.nirvana.data.net.error.TokenInvalidException;
import com.obbetia.nirvana.data.net.constant.ApiErrorCodeEnum;
import com.obbetia.nirvana.data.net.constant.ApiStatusEnum;

/**
 * Api结果检查
 */

public class ApiResultChecker {

    /**
     * 是否请求成功
     * @param response 请求结果
     * @return true：成功
     *      false：失败（请求异常、逻辑异常、TOKEN失效）
     */
    public static boolean isSuccess(ApiResponse response) {
        // Unboxes status, so the response must carry a non-null status.
        return response.getStatus().longValue() == ApiStatusEnum.SUCCESS.getStatus();
    }

    /**
     * 判断Token是否失效
     */
    public static boolean isTokenInvalid(ApiResponse response) {
        // A null errorcode compares unequal and yields false.
        return ApiErrorCodeEnum.TOKEN_INVALID.getCode().equals(response.getErrorcode());
    }

    /**
     * Matches TokenInvalidException only; TokenExpiredException returns false.
     */
    public static boolean isTokenInvalid(Throwable e) {
        return e instanceof TokenInvalidException;
    }

}
