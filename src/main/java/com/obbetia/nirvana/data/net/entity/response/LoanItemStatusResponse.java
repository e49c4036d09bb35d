/*
 * Response that adds idVerified, showType and displayLimit to BaseResponse, each with a plain
 * getter and setter.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class LoanItemStatusResponse extends BaseResponse {
    /**
     * Kept as a string rather than a boolean, so callers must compare it against the exact text
     * the server sends.
     */
    private String idVerified;//是否实名认证
    /**
     * Primitive int that reads as 0 when the key is absent.
     */
    private int showType;

    private String displayLimit;

    public String getDisplayLimit() {
        return displayLimit;
    }

    public void setDisplayLimit(String displayLimit) {
        this.displayLimit = displayLimit;
    }

    public String getIdVerified() {
        return idVerified;
    }

    public void setIdVerified(String idVerified) {
        this.idVerified = idVerified;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
