package com.obbetia.nirvana.base.model;

import com.obbetia.nirvana.data.net.RequestInfo;

/**
 * Sticky event posted when login ends: the request that needed the login (its source page picks
 * it up) and, in the retry count, the return code (1 after a login, 0 when left).
 */
public class NetRequestHolder {
    private final RequestInfo request;
    private int retryCount;

    public NetRequestHolder(RequestInfo request) {
        this.request = request;
    }

    public RequestInfo getRequest() {
        return request;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
