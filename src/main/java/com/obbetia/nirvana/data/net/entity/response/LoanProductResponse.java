/*
 * Holds a list of channel records, each a nested static class of String fields bound to JSON keys
 * through Gson's @SerializedName. Every key equals its Java field name, so the annotations pin the
 * wire names and a field can be renamed in Java without changing the key it reads. No field has
 * logic or a default value, so keys absent from the JSON leave their fields null.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取所有标的数据
 */

public class LoanProductResponse {
    /**
     * Null when the key is missing, while an empty JSON array yields an empty list instead, so
     * callers should handle both cases.
     */
    @SerializedName("channelList")
    private List<BorrowingChannelEntity> channelList;

    /**
     * Static nested class whose fields are package-private rather than private, so other classes
     * in this package can read them directly as well as through the getters.
     */
    public static class BorrowingChannelEntity {
        @SerializedName("loanPoundage")
        String loanPoundage;//手续费或利率
        @SerializedName("platUrl")
        String platUrl;//平台跳转URL
        @SerializedName("channelState")
        String channelState;//渠道状态
        @SerializedName("channelName")
        String channelName;//渠道名称
        @SerializedName("logoUrl")
        String logoUrl;//logo路径
        @SerializedName("remark")
        String remark;
        @SerializedName("applyTerm")
        String applyTerm;
        @SerializedName("openAmountEffect")
        String openAmountEffect;
        /**
         * Amount range, term and fee values are all Strings, so any numeric comparison or
         * arithmetic needs parsing by the caller first.
         */
        @SerializedName("openAmountRange")
        String openAmountRange;
        @SerializedName("subBtnDes")
        String subBtnDes;

        public String getLoanPoundage() {
            return loanPoundage;
        }

        public void setLoanPoundage(String loanPoundage) {
            this.loanPoundage = loanPoundage;
        }

        public String getPlatUrl() {
            return platUrl;
        }

        public void setPlatUrl(String platUrl) {
            this.platUrl = platUrl;
        }

        public String getChannelState() {
            return channelState;
        }

        public void setChannelState(String channelState) {
            this.channelState = channelState;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getApplyTerm() {
            return applyTerm;
        }

        public void setApplyTerm(String applyTerm) {
            this.applyTerm = applyTerm;
        }

        public String getOpenAmountEffect() {
            return openAmountEffect;
        }

        public void setOpenAmountEffect(String openAmountEffect) {
            this.openAmountEffect = openAmountEffect;
        }

        public String getOpenAmountRange() {
            return openAmountRange;
        }

        public void setOpenAmountRange(String openAmountRange) {
            this.openAmountRange = openAmountRange;
        }

        public String getSubBtnDes() {
            return subBtnDes;
        }

        public void setSubBtnDes(String subBtnDes) {
            this.subBtnDes = subBtnDes;
        }
    }

    /**
     * Returns the stored list itself, so changes by callers affect this object.
     */
    public List<BorrowingChannelEntity> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<BorrowingChannelEntity> channelList) {
        this.channelList = channelList;
    }
}
