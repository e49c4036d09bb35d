/*
 * Request envelope of common parameters, sign, token and business body, normally built by create
 * from the ApiClient network config.
 */
package com.obbetia.nirvana.data.net.base;

import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.NetworkConfig;

/**
 * 接口请求模型
 */
public class ApiRequest<T> {

    private ApiCommon comm;

    private String sign;

    private String token;

    /**
     * 具体业务的请求数据
     */
    private T body;

    public static <T> ApiRequest<T> create(T body) {
        ApiRequest<T> request = new ApiRequest<>();
        NetworkConfig engine = ApiClient.getConfig();
        ApiCommon commonParams = engine.getCommonParams();
        // The sign input joins pid, packageType, version and clientDatetime in that order before
        // encodeParam; for pid a, packageType b, version 1 and clientDatetime 5 the input is ab15,
        // and a null field adds the text null.
        String sign = engine.encodeParam(commonParams.getPid() + commonParams.getPackageType() + commonParams.getVersion() + commonParams.getClientDatetime());
        request.setComm(commonParams);
        request.setSign(sign);
        request.setBody(body);
        // The token is read once, at creation time.
        request.setToken(engine.getSecurityConfig().getToken());
        return request;
    }

    public T getBody() {
        return body;
    }

    public ApiCommon getComm() {
        return comm;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setComm(ApiCommon comm) {
        this.comm = comm;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
