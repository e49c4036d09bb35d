/*
 * Describes one bound third-party account by nickname, account type and unionid. It has no
 * @SerializedName annotations, so a name-based mapper such as Gson uses the field names as JSON
 * keys, and renaming a field changes the key it reads.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * @ClassName BindAccountItemEntity
 */

public class BindAccountItemEntity {
    /**
     * nickname : string
     * thirdAccountType : string
     * unionid : string
     */

    private String nickname;//微信名字
    private String thirdAccountType;//第三方类型
    private String unionid;//微信唯一标识

    public String getNickname() {
        return nickname;
    }

    public String getThirdAccountType() {
        return thirdAccountType;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setThirdAccountType(String thirdAccountType) {
        this.thirdAccountType = thirdAccountType;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
