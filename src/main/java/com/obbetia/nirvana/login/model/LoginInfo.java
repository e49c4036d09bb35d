/*
 * Plain holder for the logged-in user's phone, token, status, type and nickname.
 */
package com.obbetia.nirvana.login.model;

public class LoginInfo  {

    // 当前登录用户信息实体类
    private String phone;
    private String token;
    private int status;
    private int type;
    private String nickname;

    public LoginInfo() {
    }


    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Sets only phone, status and type, so token and nickname stay null until their setters run.
     * The no-argument constructor leaves every field at its default.
     */
    public LoginInfo(String phone, int status, int type) {
        this.phone = phone;
        this.status = status;
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
