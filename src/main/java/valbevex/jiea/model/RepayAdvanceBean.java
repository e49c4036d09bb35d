/*
 * Holds the figures for settling a loan early and for a partial advance repayment, plus the unpaid
 * period count, current period and loan id. It is a plain Serializable holder: every value is set
 * and read through its own getter and setter, with no checks and no values worked out from others.
 * Numeric fields stay zero until set.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class RepayAdvanceBean implements Serializable {
    /**
     * 提前结清总额
     */
    private double amount;

    /**
     * 提前结清本金部分
     */
    private double principal;

    /**
     * 提前结清利息部分
     */
    private double interest;

    /**
     * 提前结清服务费
     */
    private double serviceFee;

    /**
     * 未还期数
     */
    private int unPayedPeriods;

    /**
     * 提前还款金额
     */
    private double totalAmount;

    /**
     * 提前还款本金
     */
    private double advancePrincipal;

    /**
     * 提前还款服务费
     */
    private double advanceServiceFee;

    /**
     * 提前还款金额
     */
    private double advanceAmount;

    /**
     * 当前还款期数
     */
    private int phase;

    /**
     * Identifies the loan these figures belong to. It is stored as a long, but setLoanId accepts
     * either an int or a long.
     */
    private long loanId;

    public double getAdvanceAmount() {
        return advanceAmount;
    }

    public double getAdvancePrincipal() {
        return advancePrincipal;
    }

    public double getAdvanceServiceFee() {
        return advanceServiceFee;
    }

    public double getAmount() {
        return amount;
    }

    public double getInterest() {
        return interest;
    }

    public long getLoanId() {
        return loanId;
    }

    public int getPhase() {
        return phase;
    }

    public double getPrincipal() {
        return principal;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getUnPayedPeriods() {
        return unPayedPeriods;
    }

    public void setAdvanceAmount(double advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public void setAdvancePrincipal(double advancePrincipal) {
        this.advancePrincipal = advancePrincipal;
    }

    public void setAdvanceServiceFee(double advanceServiceFee) {
        this.advanceServiceFee = advanceServiceFee;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    /**
     * Takes an int id and widens it to the long field, so a caller holding an int needs no cast.
     * Both overloads write the same field.
     */
    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public void setLoanId(long loanId) {
        this.loanId = loanId;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnPayedPeriods(int unPayedPeriods) {
        this.unPayedPeriods = unPayedPeriods;
    }
}
