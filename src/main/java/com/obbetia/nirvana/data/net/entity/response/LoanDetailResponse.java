/*
 * Gson response for one withdrawal, added on top of BaseResponse. It gives the apply number,
 * period, amount, product id, state, withdrawIndate, creation and current times, and a list of
 * WithdrawApplyState history entries, each pairing a state with its creation time. Nothing is
 * computed here: any elapsed or remaining time must be worked out by the caller from createTime,
 * nowTime and withdrawIndate, whose formats and units are not defined in this class.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanDetailResponse extends BaseResponse {

    @SerializedName("withdrawApplyNo")
    private String withdrawApplyNo;
    /**
     * Primitive int, so a missing period reads as 0.
     */
    @SerializedName("period")
    private int period;
    /**
     * Amount kept as text, so the server's formatting is preserved and nothing is rounded here.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("productId")
    private String productId;
    /**
     * Primitive int that defaults to 0 when absent, so a missing state and an explicit state 0
     * look the same.
     */
    @SerializedName("state")
    private int state;
    /**
     * Integer whose unit is not stated in this class; it is read exactly as sent.
     */
    @SerializedName("withdrawIndate")
    private int withdrawIndate;
    @SerializedName("createTime")
    private String createTime;
    /**
     * createTime and nowTime are both strings, so comparing them or finding the gap between them
     * needs parsing in a shared format first.
     */
    @SerializedName("nowTime")
    private String nowTime;
    /**
     * Stays null when the key is missing; the order of the entries is the order the JSON supplies.
     */
    @SerializedName("withdrawApplyState")
    private List<WithdrawApplyState> withdrawApplyState;

    public String getWithdrawApplyNo() {
        return withdrawApplyNo;
    }

    public void setWithdrawApplyNo(String withdrawApplyNo) {
        this.withdrawApplyNo = withdrawApplyNo;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWithdrawIndate() {
        return withdrawIndate;
    }

    public void setWithdrawIndate(int withdrawIndate) {
        this.withdrawIndate = withdrawIndate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public List<WithdrawApplyState> getWithdrawApplyState() {
        return withdrawApplyState;
    }

    public void setWithdrawApplyState(List<WithdrawApplyState> withdrawApplyState) {
        this.withdrawApplyState = withdrawApplyState;
    }

    /**
     * One history entry, holding a state code and the time that state was entered.
     */
    public static class WithdrawApplyState {

        @SerializedName("state")
        private int state;
        /**
         * A string here, whereas LoanItemInfoEntity maps its createTime as a long, so the two
         * cannot be compared directly.
         */
        @SerializedName("createTime")
        private String createTime;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
