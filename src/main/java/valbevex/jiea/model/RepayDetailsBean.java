/*
 * Summarises a loan's repayment periods: loan id and status code, total and per-period amounts, a
 * period count, two bounds named downPeriod and upPeriod, and an items string. Setters store
 * values unchanged with no validation. Numbers default to zero and items to null.
 */
package valbevex.jiea.model;

import java.io.Serializable;

/**
 * 贷中还款期数
 */
public class RepayDetailsBean implements Serializable {

    private double amount;
    private int downPeriod;
    /**
     * Held as one String rather than a list, and this class does not split or parse it.
     */
    private String items;
    private long loanId;
    private int loanStatus;
    private double perAmount;
    private int period;
    private int upPeriod;

    public double getAmount() {
        return amount;
    }

    public int getDownPeriod() {
        return downPeriod;
    }

    public String getItems() {
        return items;
    }

    public long getLoanId() {
        return loanId;
    }

    public int getLoanStatus() {
        return loanStatus;
    }

    public double getPerAmount() {
        return perAmount;
    }

    public int getPeriod() {
        return period;
    }

    public int getUpPeriod() {
        return upPeriod;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDownPeriod(int downPeriod) {
        this.downPeriod = downPeriod;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setLoanId(long loanId) {
        this.loanId = loanId;
    }

    public void setLoanStatus(int loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setPerAmount(double perAmount) {
        this.perAmount = perAmount;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setUpPeriod(int upPeriod) {
        this.upPeriod = upPeriod;
    }
}
