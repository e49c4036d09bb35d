// Stand-in for the WeBank http library's answer callback: the request hands its parsed answer
// to onSuccess.
package com.webank.mbank.wehttp;

public abstract class BaseCallback<T> {
    public abstract void onSuccess(WeReq req, T result);
}
