/*
 * Stand-in for the app's back end (which can't be had): a login session issued by the stand-in
 * server.
 */
package server;

/**
 * A token pair: the access token and the token that renews it, each with its expiry (epoch ms).
 */
public final class Session {
    public final String userId;
    public final String token;
    public final long tokenExpiredTime;
    public final String expiredToken;
    public final long expiredTokenExpiredTime;

    Session(String userId, String token, long tokenExpiredTime, String expiredToken, long expiredTokenExpiredTime) {
        this.userId = userId;
        this.token = token;
        this.tokenExpiredTime = tokenExpiredTime;
        this.expiredToken = expiredToken;
        this.expiredTokenExpiredTime = expiredTokenExpiredTime;
    }
}
