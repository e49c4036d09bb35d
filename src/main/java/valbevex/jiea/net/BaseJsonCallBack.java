package valbevex.jiea.net;

import com.squareup.okhttp.Response;

/**
 * The answer of a call made through OkHttp, parsed into T.
 */
public abstract class BaseJsonCallBack<T> {

    public abstract void onSuccess(T result, Response response);

    public abstract void onFailure(String msg, Response response, Exception error);
}
