/*
 * Holds repayment figures as strings, a due time as a primitive long, and a nested RouterInfo
 * object, each bound through Gson's @SerializedName to a JSON key of the same name. Amounts and
 * their texts come in pairs of value and display string, and nothing here formats one from the
 * other.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 获取近期还要金额等信息响应体
 */

public class RecentRepaymentInfoEntity {

    @SerializedName("recentRepaymentAmount")
    private String recentRepaymentAmount;//需要还款的金额
    @SerializedName("recentRepaymentAmountText")
    private String recentRepaymentAmountText;//需要还款的金额文字描述
    @SerializedName("currentMonthRepaymentAmount")
    private String currentMonthRepaymentAmount;//当月需要偿还的总金额
    @SerializedName("currentMonthRepaymentText")
    private String currentMonthRepaymentText;//当月需要偿还的总金额文字描述
    /**
     * A primitive long, so an absent value reads as 0 rather than null. A 0 here may mean the key
     * was missing, so check for it before formatting it as a date.
     */
    @SerializedName("recentRepaymentDate")
    private long recentRepaymentDate;//需要还款的时间
    /**
     * Null when absent, so check before reading from it.
     */
    @SerializedName("routerInfo")
    private RouterInfo routerInfo;//还款

    public String getCurrentMonthRepaymentAmount() {
        return currentMonthRepaymentAmount;
    }

    public void setCurrentMonthRepaymentAmount(String currentMonthRepaymentAmount) {
        this.currentMonthRepaymentAmount = currentMonthRepaymentAmount;
    }

    public String getCurrentMonthRepaymentText() {
        return currentMonthRepaymentText;
    }

    public void setCurrentMonthRepaymentText(String currentMonthRepaymentText) {
        this.currentMonthRepaymentText = currentMonthRepaymentText;
    }

    public String getRecentRepaymentAmount() {
        return recentRepaymentAmount;
    }

    public void setRecentRepaymentAmount(String recentRepaymentAmount) {
        this.recentRepaymentAmount = recentRepaymentAmount;
    }

    public String getRecentRepaymentAmountText() {
        return recentRepaymentAmountText;
    }

    public void setRecentRepaymentAmountText(String recentRepaymentAmountText) {
        this.recentRepaymentAmountText = recentRepaymentAmountText;
    }

    public long getRecentRepaymentDate() {
        return recentRepaymentDate;
    }

    public void setRecentRepaymentDate(long recentRepaymentDate) {
        this.recentRepaymentDate = recentRepaymentDate;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }
}
