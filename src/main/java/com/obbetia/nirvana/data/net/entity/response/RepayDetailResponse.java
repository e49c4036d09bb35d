/*
 * Gson maps a repayment-detail reply onto this type, with each @SerializedName binding one JSON
 * key to a field. The top level carries an account amount, a status string, a list of Repay rows
 * and one Withdraw record. The getters and setters only read and replace those references. Keys
 * missing from the JSON leave object fields null and primitive fields at 0 or false, so callers
 * must check them before use.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepayDetailResponse extends BaseResponse {
    @SerializedName("accountAmount")
    private String accountAmount;
    @SerializedName("repay")
    private List<Repay> repay;
    @SerializedName("status")
    private String status;
    @SerializedName("withdraw")
    private Withdraw withdraw;

    public String getAccountAmount() {
        return accountAmount;
    }

    public List<Repay> getRepay() {
        return repay;
    }

    public String getStatus() {
        return status;
    }

    public Withdraw getWithdraw() {
        return withdraw;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setRepay(List<Repay> repay) {
        this.repay = repay;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWithdraw(Withdraw withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * Repay is a non-static inner class, so creating one with new outside this class needs an
     * enclosing RepayDetailResponse instance. Its amount and fee fields are Strings and must be
     * parsed before any arithmetic, while its date and time fields are longs.
     */
    public class Repay {
        @SerializedName("amount")
        public String amount;
        @SerializedName("coreLendRequestId")
        public long coreLendRequestId;
        @SerializedName("dueDate")
        public long dueDate;
        @SerializedName("finalPrincipal")
        public String finalPrincipal;
        @SerializedName("initialPrincipal")
        public String initialPrincipal;
        @SerializedName("lendRepayRecordId")
        public String lendRepayRecordId;
        @SerializedName("nowPhase")
        public boolean nowPhase;
        @SerializedName("overdueDays")
        public int overdueDays;
        @SerializedName("passDate")
        public long passDate;
        @SerializedName("period")
        public int period;
        @SerializedName("phase")
        public int phase;
        @SerializedName("phaseServiceFee")
        public String phaseServiceFee;
        @SerializedName("prepayServiceFee")
        public String prepayServiceFee;
        @SerializedName("reduceInterest")
        public String reduceInterest;
        @SerializedName("reduceOverdueFee")
        public String reduceOverdueFee;
        @SerializedName("reducePenaltyFee")
        public String reducePenaltyFee;
        @SerializedName("reducePhaseServiceFee")
        public String reducePhaseServiceFee;
        @SerializedName("reducePrepayPenalFee")
        public String reducePrepayPenalFee;
        @SerializedName("reducePrincipal")
        public String reducePrincipal;
        @SerializedName("repaidTime")
        public long repaidTime;
        @SerializedName("repaidType")
        public String repaidType;
        @SerializedName("repayInterest")
        public String repayInterest;
        @SerializedName("repayOverdueFee")
        public String repayOverdueFee;
        @SerializedName("repayPenaltyFee")
        public String repayPenaltyFee;
        @SerializedName("repayPhaseServiceFee")
        public String repayPhaseServiceFee;
        @SerializedName("repayPrepayServiceFee")
        public String repayPrepayServiceFee;
        @SerializedName("repayPrincipal")
        public String repayPrincipal;
        @SerializedName("repayedPhase")
        public int repayedPhase;
        @SerializedName("shouldInterest")
        public String shouldInterest;
        @SerializedName("shouldOverdueFee")
        public String shouldOverdueFee;
        @SerializedName("shouldPenaltyFee")
        public String shouldPenaltyFee;
        @SerializedName("shouldPrincipal")
        public String shouldPrincipal;
        @SerializedName("status")
        public String status;
        @SerializedName("totalAmount")
        public String totalAmount;
        @SerializedName("totalPrincipal")
        public String totalPrincipal;
        @SerializedName("totalShouldAmount")
        public String totalShouldAmount;
        /**
         * The JSON key is spelled "totleRepayAmount". Renaming the Java field does no harm, but
         * changing the annotation string would stop this field from being filled.
         */
        @SerializedName("totleRepayAmount")
        public String totleRepayAmount;
    }

    /**
     * Unlike Repay, Withdraw keeps its amount as a double, so sums built from both types mix
     * String parsing with floating-point values. isPending is an int, not a boolean, and reads 0
     * when the key is absent.
     */
    public class Withdraw {
        @SerializedName("amount")
        public double amount;
        @SerializedName("contractNo")
        public String contractNo;
        @SerializedName("coreAccountCustomerId")
        public String coreAccountCustomerId;
        @SerializedName("coreAccountRequestId")
        public String coreAccountRequestId;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("isPending")
        public int isPending;
        @SerializedName("period")
        public int period;
        @SerializedName("withdrawApplyNo")
        public String withdrawApplyNo;
        @SerializedName("withdrawid")
        public String withdrawid;
    }
}
