/*
 * Response reporting third-party account binding: number of bound accounts, a bind status flag,
 * the user's name and the third-party type, plus the inherited godalter field.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * @ClassName BindAccountResponse
 * @Des 判断微信是否绑定的response
 */

public class BindAccountResponse extends BaseResponse {

    /**
     * bindCount : 0
     * bindStatus : 0
     * name : string
     * thirdType : string
     */

    private int bindCount;//已绑定账户数 > 0时 未绑定账户
    /**
     * bindStatus is a primitive int, so a missing key yields 0, the same value the note beside it
     * gives for the case where unbinding is allowed.
     */
    private int bindStatus;// 超过3个0可解绑、其他1不可解绑
    private String name;// 用户姓名
    private String thirdType;// 微信

    public int getBindCount() {
        return bindCount;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getName() {
        return name;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setBindCount(int bindCount) {
        this.bindCount = bindCount;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
