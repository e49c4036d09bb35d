/*
 * Describes one loan record: a channel, loan and repay amounts, a date, an id, a status and a
 * period count. All are plain mutable values with no checks, and Serializable lets the record be
 * passed as a single object.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class HaveSettleBean implements Serializable {

    private int channelId;
    private String channelName;
    private double loanAmount;
    /**
     * Stored as a long number, not a date object; its unit and starting point are set by whoever
     * fills it.
     */
    private long loanDate;
    private long loanId;
    /**
     * loanStatus is a raw int whose values are interpreted by the code that reads it.
     */
    private int loanStatus;
    private int period;
    /**
     * Kept independently of loanAmount; nothing here derives one from the other or from period.
     */
    private double repayAmount;

    public HaveSettleBean() {
    }

    public int getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public double getLoanAmount() {
        return this.loanAmount;
    }

    public long getLoanDate() {
        return this.loanDate;
    }

    public long getLoanId() {
        return this.loanId;
    }

    public int getLoanStatus() {
        return this.loanStatus;
    }

    public int getPeriod() {
        return this.period;
    }

    public double getRepayAmount() {
        return this.repayAmount;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDate(long loanDate) {
        this.loanDate = loanDate;
    }

    public void setLoanId(long loanId) {
        this.loanId = loanId;
    }

    public void setLoanStatus(int loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
    }
}
