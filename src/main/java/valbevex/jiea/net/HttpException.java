package valbevex.jiea.net;

/**
 * A failed call: the server's code (or -100 for a transport failure) and message.
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
