/*
 * Carries one loan's amounts, period, source id and name, and an int state as plain Serializable
 * values. Loan and repay amounts are set separately and are not derived from each other.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class LoanDetailBean implements Serializable {

    private double loanAmount;
    private int period;
    private double repayAmount;
    private int sourceID;
    private String sourceName;
    private int state;

    public LoanDetailBean() {
    }

    public double getLoanAmount() {
        return this.loanAmount;
    }

    public int getPeriod() {
        return this.period;
    }

    public double getRepayAmount() {
        return this.repayAmount;
    }

    public int getSourceID() {
        return this.sourceID;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public int getState() {
        return this.state;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * An int overload beside the double one: Java picks it for int arguments and widens the value,
     * so setLoanAmount(500) stores 500.0, the same as the double version would.
     */
    public void setLoanAmount(int amount) {
        this.loanAmount = amount;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
    }

    public void setSourceID(int sourceID) {
        this.sourceID = sourceID;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
