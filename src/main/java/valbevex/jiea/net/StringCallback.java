package valbevex.jiea.net;

/**
 * The answer of a call as text: on success the JSON text of the result's body.
 */
public interface StringCallback {
    void onSuccess(Object result);

    void onFailure(HttpException error);
}
