/*
 * Stand-in for the app's back end (which can't be had): a refused request of the app's API.
 */
package server;

/**
 * Ends a request with status 1 and the error code and message; 706 says the token is invalid.
 */
public final class ApiFailure extends Exception {
    public static final long TOKEN_INVALID = 706L;
    public static final long FAILED = 1L;

    final long errorCode;

    public ApiFailure(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public static ApiFailure of(String message) {
        return new ApiFailure(FAILED, message);
    }

    public static ApiFailure tokenInvalid() {
        return new ApiFailure(TOKEN_INVALID, "登录已失效，请重新登录");
    }
}
