/*
 * Single-method callback through which a verifier hands its typed result to whoever started it.
 */
package com.obbetia.nirvana.face.identity;

public interface ResultCallback<T> {
    void onResult(T result);
}
