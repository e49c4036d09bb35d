/*
 * Response carrying the user's credit status: ID-verification marker, total, displayed and used
 * limits, promotion and withdraw button texts, a status code, limit text, a RouterInfo and a
 * HomeTipInfoEntity, plus the inherited godalter field. It is a separate class from
 * CreditListEntity.CreditStatusEntity, which shares its limit and status fields and adds
 * withdrawBtnStatus.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 授信状态的 response
 */

public class CreditStatusEntity extends BaseResponse {

    /**
     * idVerified : string
     * totalLimit : string
     * displayLimit : string
     * usedLimit : string
     * promotionBtn : string
     * status : 0
     * limitText : string
     * withdrawBtnText : string
     * routerInfo : {"type":"string","params":{},"customerData":"string"}
     * homeTipInfo : {}
     */

    @SerializedName("idVerified")
    private String idVerified;
    /**
     * Limits arrive as strings, so summing or comparing them needs parsing, e.g. new
     * BigDecimal(totalLimit), which fails on null or non-numeric text.
     */
    @SerializedName("totalLimit")
    private String totalLimit;
    @SerializedName("displayLimit")
    private String displayLimit;
    @SerializedName("usedLimit")
    private String usedLimit;
    @SerializedName("promotionBtn")
    private String promotionBtn;
    /**
     * Primitive int, so a response without status reads 0 rather than null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("limitText")
    private String limitText;
    @SerializedName("withdrawBtnText")
    private String withdrawBtnText;
    @SerializedName("routerInfo")
    private RouterInfo routerInfo;
    private HomeTipInfoEntity homeTipInfo;


    public String getDisplayLimit() {
        return displayLimit;
    }

    /**
     * Null when the response has no homeTipInfo object.
     */
    public HomeTipInfoEntity getHomeTipInfo() {
        return homeTipInfo;
    }

    public String getIdVerified() {
        return idVerified;
    }

    public String getLimitText() {
        return limitText;
    }

    public String getPromotionBtn() {
        return promotionBtn;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalLimit() {
        return totalLimit;
    }

    public String getUsedLimit() {
        return usedLimit;
    }

    public String getWithdrawBtnText() {
        return withdrawBtnText;
    }

    public void setDisplayLimit(String displayLimit) {
        this.displayLimit = displayLimit;
    }

    public void setHomeTipInfo(HomeTipInfoEntity homeTipInfo) {
        this.homeTipInfo = homeTipInfo;
    }

    public void setIdVerified(String idVerified) {
        this.idVerified = idVerified;
    }

    public void setLimitText(String limitText) {
        this.limitText = limitText;
    }

    public void setPromotionBtn(String promotionBtn) {
        this.promotionBtn = promotionBtn;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalLimit(String totalLimit) {
        this.totalLimit = totalLimit;
    }

    public void setUsedLimit(String usedLimit) {
        this.usedLimit = usedLimit;
    }

    public void setWithdrawBtnText(String withdrawBtnText) {
        this.withdrawBtnText = withdrawBtnText;
    }

}
