/*
 * Serializable row for one loan bill: the channel it came from, the loan id, amount and date, the
 * status, the overdue amount and days, and the repayment figures per period. It only stores values
 * through getters and setters; nothing here computes totals, checks that repayPeriod stays within
 * period, or interprets loanStatus. Numeric fields that are never set read as 0, and the two
 * channel strings as null.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class BilllistBean implements Serializable {

    /**
     * billDay and loanDate are longs, while overdueDay, period and repayPeriod are ints; no
     * conversion between the two kinds is done here.
     */
    private long billDay;
    private String channelIcon;
    private int channelId;
    private String channelName;
    private double loanAmount;
    private long loanDate;
    /**
     * Held as a long, so ids beyond the int range are kept without overflow.
     */
    private long loanId;
    private int loanStatus;
    private double overdueAmount;
    private int overdueDay;
    private int period;
    /**
     * repayAmount and overdueAmount are separate doubles; the class does not add them together or
     * derive either one from loanAmount.
     */
    private double repayAmount;
    private int repayPeriod;

    public long getBillDay() {
        return billDay;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public long getLoanDate() {
        return loanDate;
    }

    public long getLoanId() {
        return loanId;
    }

    public int getLoanStatus() {
        return loanStatus;
    }

    public double getOverdueAmount() {
        return overdueAmount;
    }

    public int getOverdueDay() {
        return overdueDay;
    }

    public int getPeriod() {
        return period;
    }

    public double getRepayAmount() {
        return repayAmount;
    }

    public int getRepayPeriod() {
        return repayPeriod;
    }

    public void setBillDay(long billDay) {
        this.billDay = billDay;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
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

    public void setOverdueAmount(double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setOverdueDay(int overdueDay) {
        this.overdueDay = overdueDay;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
    }

    public void setRepayPeriod(int repayPeriod) {
        this.repayPeriod = repayPeriod;
    }
}
