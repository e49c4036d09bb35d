/*
 * Plain data holder that sorts loan item records into two lists, one of items in progress and one
 * of finished items, plus one description string for the whole response. Each item is a nested
 * static class of String, Long and Integer fields, read and written only through getter and setter
 * pairs. Nothing here sorts, filters, validates or moves items between the lists. Getters hand
 * back the stored references, so list contents and nulls are exactly what the last setter or
 * filler supplied.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;

/**
 * 借款进度Entity
 */
public class LoanListEntity {

    /**
     * Null until set, so callers must check before iterating. The getter returns this same list
     * instance, so edits made by callers change this object's state.
     */
    private List<LoanItemEntity> processList;
    /**
     * Kept separate from processList. An item sits in whichever list it was placed in, and nothing
     * in this class keeps the two lists disjoint or checks for duplicates.
     */
    private List<LoanItemEntity> finishList;
    /**
     * A single string for the whole response, not stored per item.
     */
    private String processDescription;

    /**
     * Static, so an item can be created on its own without an enclosing LoanListEntity instance.
     */
    public static class LoanItemEntity {
        /**
         * The identifier is a String, so compare it with equals rather than ==.
         */
        private String loanId;
        /**
         * The state is kept as a String code, not a number, so checks on it must compare string
         * values with equals.
         */
        private String state;
        private String stateDes;
        private String date;// 审核通过时间
        private String createTime;// 申请时间
        /**
         * Boxed Long, unlike the String date fields above, so it is null when no value was set.
         * Unboxing it into a long without a null check throws NullPointerException.
         */
        private Long expireTime;// 打款时间
        private String amount;
        /**
         * Boxed Integer that may be null. Use a null-safe comparison such as Objects.equals rather
         * than auto-unboxing, which throws on null.
         */
        private Integer clickable;
        private String url;//广告Url
        private String withdrawApplyNo;
        private String channelName;//放款渠道名称
        private String channelIconUrl;
        private String bankName;//打款银行
        private String bankCardNo;//银行尾号
        private String bankIconUrl;//银行图标
        /**
         * Boxed Integer like clickable, so the same null-safe comparison rule applies before
         * branching on it.
         */
        private Integer showType;//显示类型
        private String tipsText;//状态说明
        private String msg;//文字浮层
        private String btoText;//按钮文字
        private String btoUrl;//按钮链接
        private String changeCardUrl;//我要换卡链接
        private String withdrawType;//资金去向
        private String btnText;//底部按钮文字
        private String period;// 期限
        private String dateTitle;// 审核通过日期标题
        private String periodTitle;// 期限标题
        private String amountTitle;// 金额标题

        public String getDateTitle() {
            return dateTitle;
        }

        public void setDateTitle(String dateTitle) {
            this.dateTitle = dateTitle;
        }

        public String getPeriodTitle() {
            return periodTitle;
        }

        public void setPeriodTitle(String periodTitle) {
            this.periodTitle = periodTitle;
        }

        public String getAmountTitle() {
            return amountTitle;
        }

        public void setAmountTitle(String amountTitle) {
            this.amountTitle = amountTitle;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getChannelIconUrl() {
            return channelIconUrl;
        }

        public void setChannelIconUrl(String channelIconUrl) {
            this.channelIconUrl = channelIconUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Integer getClickable() {
            return clickable;
        }

        public void setClickable(Integer clickable) {
            this.clickable = clickable;
        }

        public String getWithdrawApplyNo() {
            return withdrawApplyNo;
        }

        public void setWithdrawApplyNo(String withdrawApplyNo) {
            this.withdrawApplyNo = withdrawApplyNo;
        }

        public String getLoanId() {
            return loanId;
        }

        public void setLoanId(String loanId) {
            this.loanId = loanId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateDes() {
            return stateDes;
        }

        public void setStateDes(String stateDes) {
            this.stateDes = stateDes;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getBankIconUrl() {
            return bankIconUrl;
        }

        public void setBankIconUrl(String bankIconUrl) {
            this.bankIconUrl = bankIconUrl;
        }

        public Integer getShowType() {
            return showType;
        }

        public void setShowType(Integer showType) {
            this.showType = showType;
        }

        public String getTipsText() {
            return tipsText;
        }

        public void setTipsText(String tipsText) {
            this.tipsText = tipsText;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getBtoText() {
            return btoText;
        }

        public void setBtoText(String btoText) {
            this.btoText = btoText;
        }

        public String getBtoUrl() {
            return btoUrl;
        }

        public void setBtoUrl(String btoUrl) {
            this.btoUrl = btoUrl;
        }

        public String getChangeCardUrl() {
            return changeCardUrl;
        }

        public void setChangeCardUrl(String changeCardUrl) {
            this.changeCardUrl = changeCardUrl;
        }

        public String getWithdrawType() {
            return withdrawType;
        }

        public void setWithdrawType(String withdrawType) {
            this.withdrawType = withdrawType;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        /**
         * Returns the boxed value as stored, which may be null.
         */
        public Long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<LoanItemEntity> getFinishList() {
        return finishList;
    }

    public String getProcessDescription() {
        return processDescription;
    }

    public List<LoanItemEntity> getProcessList() {
        return processList;
    }

    public void setFinishList(List<LoanItemEntity> finishList) {
        this.finishList = finishList;
    }

    public void setProcessDescription(String processDescription) {
        this.processDescription = processDescription;
    }

    /**
     * Stores the caller's list by reference without copying or null checks, so later changes to
     * that list show through this object.
     */
    public void setProcessList(List<LoanItemEntity> processList) {
        this.processList = processList;
    }
}
