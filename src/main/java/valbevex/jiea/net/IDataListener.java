package valbevex.jiea.net;

/**
 * The answer of a server call. Screens implement the methods of the form they use; the others do
 * nothing: onSuccess(data) also reaches onSuccess(data, 0) and onDataChanged(true, null, data),
 * onFailure(code, msg) also reaches onError(code, msg) and onDataChanged(false, msg, null).
 */
public interface IDataListener<T> {

    default void onSuccess(T data) {
        onSuccess(data, 0);
        onDataChanged(true, null, data);
    }

    default void onSuccess(T data, int actionCode) {
    }

    default void onFailure(int code, String msg) {
        onError(code, msg);
        onDataChanged(false, msg, null);
    }

    default void onError(int code, String msg) {
    }

    /** A failed call that was made with an action code. */
    default void onFailure(int actionCode, T data) {
    }

    default void onDataChanged(boolean success, String msg, T data) {
    }
}
