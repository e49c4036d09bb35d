package com.obbetia.nirvana.data.net;

import com.obbetia.nirvana.data.net.entity.response.TokenResponse;

/**
 * Token store for the network layer, and what happens when the server calls a token invalid.
 */
public interface SecurityConfig {

    void saveToken(TokenResponse.TokenEntity token);

    String getToken();

    String getExpiredToken();

    boolean isTokenExpired();

    boolean isExpiredTokenExpired();

    /**
     * The server answered 706; info is the request that met it, for the page to retry after login.
     */
    void onTokenInvalid(RequestInfo info);
}
