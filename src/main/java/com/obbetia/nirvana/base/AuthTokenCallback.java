/*
 * Bridges the network layer's token handling to TokenManager and handles an invalid token.
 * saveToken stores all four values from a token response. The getters and expiry checks read them
 * back. onTokenInvalid clears the tokens, logs the user out and opens the login prompt.
 */
package com.obbetia.nirvana.base;

import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.SecurityConfig;
import com.obbetia.nirvana.data.net.entity.response.TokenResponse;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

class AuthTokenCallback implements SecurityConfig {

    /**
     * Kept from construction. None of the methods shown here read it.
     */
    final ApiCommonProvider provider;

    AuthTokenCallback(ApiCommonProvider provider) {
        this.provider = provider;
    }

    @Override
    public void saveToken(TokenResponse.TokenEntity response) {
        TokenManager.setToken(response.getToken());
        TokenManager.setTokenExpiredTime(response.getTokenExpiredTime());
        TokenManager.setExpiredToken(response.getExpiredToken());
        TokenManager.setExpiredTokenExpiredTime(response.getExpiredTokenExpiredTime());
    }

    @Override
    public String getExpiredToken() {
        return TokenManager.getExpiredToken();
    }

    @Override
    public boolean isExpiredTokenExpired() {
        return TokenManager.isExpiredTokenExpired();
    }

    @Override
    public boolean isTokenExpired() {
        return TokenManager.isTokenExpired();
    }

    @Override
    public String getToken() {
        return TokenManager.getToken();
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo) {
        Logger.logInfo("handleTokenInvalid");
        // Tokens and user data are cleared before navigating, so the login prompt starts from a
        // logged-out state. The failing request's info goes with it as loginSourceData.
        TokenManager.clearAllTokens();
        UserInfoStore.logout();
        RouteRequest request = Router.getInstance().create("/loginPrompt/");
        request.putSerializable("loginSourceData", requestInfo);
        request.navigate();
    }

}
