/*
 * Describes one repayment period: its number, its due date, and the amount split into principal,
 * interest and service fee. The class has no logic, and every field stays zero until its setter
 * runs.
 */
package valbevex.jiea.model;

public class RepayDetailBean {

    private double amount;
    /**
     * Kept as a raw long, not a formatted date, so this bean does no date conversion.
     */
    private long dueDate;
    private double interest;
    private int phase;
    private double principal;
    private double serviceFee;


    public double getAmount() {
        return amount;
    }

    public long getDueDate() {
        return dueDate;
    }

    public double getInterest() {
        return interest;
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

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setInterest(double interest) {
        this.interest = interest;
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
}
