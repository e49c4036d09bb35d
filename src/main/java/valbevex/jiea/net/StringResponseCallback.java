package valbevex.jiea.net;

/**
 * The answer of a call: on failure e holds the error and response is null.
 */
public interface StringResponseCallback {
    void onResponse(Response response, Exception e);
}
