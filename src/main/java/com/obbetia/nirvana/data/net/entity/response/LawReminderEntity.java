/*
 * Gson model for a legal reminder: a title, two overall amounts and a list of InfoEntity rows,
 * each with a contract number, a contract amount and a settle amount. The totals are stored as
 * received and are not derived from the rows, so totalSettleAmount need not equal the sum of the
 * rows' settleAmount values. Amounts are doubles, so values with cents are binary approximations.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 法务提醒
 */

public class LawReminderEntity {

    @SerializedName("title")
    private String title;
    /**
     * Double, so sums of cent values can drift: 0.1 plus 0.2 gives 0.30000000000000004, and
     * display code should round to two decimals.
     */
    @SerializedName("totalSettleAmount")
    private double totalSettleAmount;
    @SerializedName("totalContractAmount")
    private double totalContractAmount;
    /**
     * Stays null when the key is missing; it is separate from the totals above and never updates
     * them.
     */
    @SerializedName("info")
    private List<InfoEntity> info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalSettleAmount() {
        return totalSettleAmount;
    }

    public void setTotalSettleAmount(double totalSettleAmount) {
        this.totalSettleAmount = totalSettleAmount;
    }

    public double getTotalContractAmount() {
        return totalContractAmount;
    }

    public void setTotalContractAmount(double totalContractAmount) {
        this.totalContractAmount = totalContractAmount;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * One contract row; its amounts are doubles that default to 0.0 when missing, which is
     * indistinguishable from a real zero.
     */
    public static class InfoEntity {

        @SerializedName("contractNo")
        private String contractNo;
        @SerializedName("contractAmount")
        private double contractAmount;
        @SerializedName("settleAmount")
        private double settleAmount;

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public double getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(double contractAmount) {
            this.contractAmount = contractAmount;
        }

        public double getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(double settleAmount) {
            this.settleAmount = settleAmount;
        }
    }
}
