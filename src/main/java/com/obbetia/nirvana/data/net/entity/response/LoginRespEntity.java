/*
 * Login result holder that extends BaseResponse and adds three identifier strings plus one user
 * entity and one token entity. It reuses the nested types of UserInfoResponse and TokenResponse
 * instead of declaring its own. Fields carry no logic, and user and token stay null until set.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class LoginRespEntity extends BaseResponse {
    private String md5Uid;
    private String openid;//微信openId
    private String abTest;
    private UserInfoResponse.UserEntity user;
    private TokenResponse.TokenEntity token;

    public String getAbTest() {
        return abTest;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public String getMd5Uid() {
        return md5Uid;
    }

    public void setMd5Uid(String md5Uid) {
        this.md5Uid = md5Uid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public TokenResponse.TokenEntity getToken() {
        return token;
    }

    public void setToken(TokenResponse.TokenEntity token) {
        this.token = token;
    }

    public UserInfoResponse.UserEntity getUser() {
        return user;
    }

    public void setUser(UserInfoResponse.UserEntity user) {
        this.user = user;
    }
}
