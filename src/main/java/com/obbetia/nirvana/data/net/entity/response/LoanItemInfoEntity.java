/*
 * Gson model for one loan row in a list. Each value is mapped by an explicit SerializedName key:
 * ids, channel name and icon, amount, origin state, state, sub-state and their descriptions,
 * repayment date and amount, overdue days, message, clickable and showType ints, periods, button
 * text and a RouterInfo. It is a pure data carrier: fields are declared in two groups around the
 * first getters, and declaration order has no effect on mapping. Most numbers are kept as strings,
 * so any arithmetic or comparison needs parsing by the caller.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

public class LoanItemInfoEntity {

    @SerializedName("loanId")
    private String loanId;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("amount")
    private String amount;

    /**
     * originState and state are separate keys and are stored independently; this class never
     * derives one from the other.
     */
    @SerializedName("originState")
    private String originState;
    @SerializedName("state")
    private String state;

    @SerializedName("stateDes")
    private String stateDes;

    /**
     * Sub-state code kept as a string alongside its description in subStateDes.
     */
    @SerializedName("subState")
    private String subState;

    /**
     * Matches the withdrawApplyNo key also used by LoanDetailResponse.
     */
    @SerializedName("withdrawApplyNo")
    private String withdrawApplyNo;

    @SerializedName("subStateDes")
    private String subStateDes;  //子状态中文描述

    @SerializedName("btnText")
    private String btnText;

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getWithdrawApplyNo() {
        return withdrawApplyNo;
    }

    public void setWithdrawApplyNo(String withdrawApplyNo) {
        this.withdrawApplyNo = withdrawApplyNo;
    }

    public String getSubStateDes() {
        return subStateDes;
    }

    public void setSubStateDes(String subStateDes) {
        this.subStateDes = subStateDes;
    }

    public String getStateDes() {
        return stateDes;
    }

    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }

    /**
     * Numeric timestamp stored as a primitive long, so a missing value reads as 0; its unit is not
     * defined here.
     */
    @SerializedName("repaymentDate")
    private long repaymentDate;
    @SerializedName("repaymentAmount")
    private String repaymentAmount;
    /**
     * A string rather than a number, so "10" and "9" compare as text with "10" first; parse it
     * before comparing or adding.
     */
    @SerializedName("overdueDays")
    private String overdueDays;
    @SerializedName("msg")
    private String msg;
    /**
     * Stored as an int, not a boolean, and it defaults to 0 when missing.
     */
    @SerializedName("clickable")
    private int clickable;
    /**
     * A long here but a string in LoanDetailResponse, so moving values between the two classes
     * needs a conversion.
     */
    @SerializedName("createTime")
    private long createTime;
    /**
     * Defaults to 0 when missing; LoanItemStatusResponse carries a showType of the same int type.
     */
    @SerializedName("showType")
    private int showType;
    /**
     * period and currentPeriod are strings, so as text "12" sorts before "3"; parse them before
     * checking which instalment is current.
     */
    @SerializedName("period")
    private String period;
    @SerializedName("currentPeriod")
    private String currentPeriod;
    @SerializedName("channelIconUrl")
    private String channelIconUrl;    //logo

    /**
     * Same RouterInfo type used by the home status, tip and credit-state entities.
     */
    @SerializedName("routerInfo")
    private RouterInfo routerInfo;


    public String getSubState() {
        return subState;
    }

    public void setSubState(String subState) {
        this.subState = subState;
    }



    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOriginState() {
        return originState;
    }

    public void setOriginState(String originState) {
        this.originState = originState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getClickable() {
        return clickable;
    }

    public void setClickable(int clickable) {
        this.clickable = clickable;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getChannelIconUrl() {
        return channelIconUrl;
    }

    public void setChannelIconUrl(String channelIconUrl) {
        this.channelIconUrl = channelIconUrl;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }
}
