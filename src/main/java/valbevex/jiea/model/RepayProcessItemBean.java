/*
 * One entry in a repayment schedule: due date, amount due per period, amount still unpaid, period
 * id and a status code. Entries of this type fill RepayProcessBean's list, and no value here is
 * derived from another.
 */
package valbevex.jiea.model;

import java.io.Serializable;

/**
 * 还款流程数据Bean
 */
public class RepayProcessItemBean implements Serializable {
    /**
     * 到期时间
     */
    private long dueDate;
    /**
     * 每期应还
     */
    private double perAmount;
    /**
     * 未还金额
     */
    private double unPayAmt;
    /**
     * 还款期数
     */
    private int periodId;

    /**
     * 还款状态
     */
    private int LoanStatus;

    public long getDueDate() {
        return dueDate;
    }

    public int getLoanStatus() {
        return LoanStatus;
    }

    public double getPerAmount() {
        return perAmount;
    }

    public int getPeriodId() {
        return periodId;
    }

    public double getUnPayAmt() {
        return unPayAmt;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * The field is spelled LoanStatus with a capital L, so it differs from the lowercase parameter
     * and the assignment needs no "this.". The getter reads the same field.
     */
    public void setLoanStatus(int loanStatus) {
        LoanStatus = loanStatus;
    }

    public void setPerAmount(double perAmount) {
        this.perAmount = perAmount;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public void setUnPayAmt(double unPayAmt) {
        this.unPayAmt = unPayAmt;
    }
}
