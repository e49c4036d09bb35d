/*
 * Holds the figures of one repayment phase: principal, interest, service and overdue fees, the
 * per-phase, paid and unpaid amounts, a pay time and a show flag. Each value is stored as given
 * and none is computed from the others. Any total or consistency check, such as paid plus unpaid,
 * must be done by callers. The class is Serializable.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class OverdueBean implements Serializable {

    private double interest;
    /**
     * A boolean whose getter is isShow and whose setter is setIsShow; it starts false.
     */
    private boolean isShow;
    private double overAmount;
    private double overDueFee;
    private double overDuePenaltyFee;
    /**
     * A raw long time value whose unit and starting point are decided by whoever sets it.
     */
    private long payTime;
    private double payedAmount;
    private double perAmount;
    /**
     * phase is an int with no range check and is 0 until set.
     */
    private int phase;
    private double principal;
    private double serviceFee;
    /**
     * Independent of payedAmount and perAmount here: setting perAmount to 100 and payedAmount to
     * 30 leaves this field at 0.
     */
    private double unPayedAmount;

    public OverdueBean() {
    }

    public double getInterest() {
        return this.interest;
    }

    public double getOverAmount() {
        return this.overAmount;
    }

    public double getOverDueFee() {
        return this.overDueFee;
    }

    public double getOverDuePenaltyFee() {
        return this.overDuePenaltyFee;
    }

    public long getPayTime() {
        return this.payTime;
    }

    public double getPayedAmount() {
        return this.payedAmount;
    }

    public double getPerAmount() {
        return this.perAmount;
    }

    public int getPhase() {
        return this.phase;
    }

    public double getPrincipal() {
        return this.principal;
    }

    public double getServiceFee() {
        return this.serviceFee;
    }

    public double getUnPayedAmount() {
        return this.unPayedAmount;
    }

    public boolean isShow() {
        return this.isShow;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setOverAmount(double overAmount) {
        this.overAmount = overAmount;
    }

    public void setOverDueFee(double overDueFee) {
        this.overDueFee = overDueFee;
    }

    public void setOverDuePenaltyFee(double overDuePenaltyFee) {
        this.overDuePenaltyFee = overDuePenaltyFee;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public void setPerAmount(double perAmount) {
        this.perAmount = perAmount;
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

    public void setUnPayedAmount(double unPayedAmount) {
        this.unPayedAmount = unPayedAmount;
    }
}
