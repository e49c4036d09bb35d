/*
 * Wraps a LoginRespEntity given at construction, together with an int login status that stays 0
 * until setLoginStatus is called.
 */
package com.obbetia.nirvana.login.model;

import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;

public class LoginState {

    private int loginStatus;
    private LoginRespEntity loginResp;

    public LoginState(LoginRespEntity loginResp) {
        this.loginResp = loginResp;
    }

    public LoginRespEntity getLoginResp() {
        return loginResp;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }
}
