/*
 * Holds one period entry: a due date as a long, the per-period and unpaid amounts, a period id and
 * an int status, all mutable and Serializable.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class OverdueProcessItemBean implements Serializable {

    private long dueDate;
    private double perAmount;
    private int periodId;
    private int status;
    /**
     * Set separately from perAmount; nothing here links the two values.
     */
    private double unPayAmt;

    public OverdueProcessItemBean() {
    }

    public long getDueDate() {
        return this.dueDate;
    }

    public double getPerAmount() {
        return this.perAmount;
    }

    public int getPeriodId() {
        return this.periodId;
    }

    public int getStatus() {
        return this.status;
    }

    public double getUnPayAmt() {
        return this.unPayAmt;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setPerAmount(double perAmount) {
        this.perAmount = perAmount;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnPayAmt(double unPayAmt) {
        this.unPayAmt = unPayAmt;
    }
}
