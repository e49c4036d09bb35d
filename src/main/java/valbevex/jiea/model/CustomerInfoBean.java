/*
 * Carries one customer's identity fields and two password flags as plain mutable values. Unlike
 * most beans in this package it does not implement Serializable, so it cannot be passed where Java
 * serialization is required. Its fields match the like-named ones in LoginBean, but uid here is a
 * primitive long that starts at 0 rather than a nullable Long.
 */
package valbevex.jiea.model;

/**
 * 我的  用户基本信息的bean类
 */
public class CustomerInfoBean {

    private String idNo;
    private int isDealPassword;
    /**
     * isPassword and isDealPassword are int flags, not booleans, and no range is enforced.
     */
    private int isPassword;
    private String mobile;
    private String nickName;
    private String realName;
    private int source;
    /**
     * Defaults to 0 when never set, whereas LoginBean's uid starts at -1.
     */
    private long uid;

    public String getIdNo() {
        return this.idNo;
    }

    public int getIsDealPassword() {
        return this.isDealPassword;
    }

    public int getIsPassword() {
        return this.isPassword;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getRealName() {
        return this.realName;
    }

    public int getSource() {
        return this.source;
    }

    public long getUid() {
        return this.uid;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIsDealPassword(int isDealPassword) {
        this.isDealPassword = isDealPassword;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
