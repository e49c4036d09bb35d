/*
 * Serializable holder for an account's amounts, credit scores, status and a list of
 * WithdrawPeriodBean entries, read and written only through plain getters and setters with no
 * checks or derived values. The numeric fields are primitives, so any that are never set read back
 * as 0 or 0.0, while percent and items stay null until set.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountInfoBean implements Serializable {

    private double account;
    private double consumeAmount;
    private double creditAmount;
    /**
     * creditScore and totalCreditScore are stored side by side as ints; nothing here relates one
     * to the other or bounds one by the other.
     */
    private int creditScore;
    private double encashmentAmount;
    /**
     * getItems returns this same list reference and setItems stores the caller's list as given, so
     * a change made through either side shows in the bean.
     */
    private ArrayList<WithdrawPeriodBean> items;
    private double minAvailableQuotaCash;
    /**
     * Kept as text rather than as a number; no parsing or formatting happens here.
     */
    private String percent;
    private double scale;
    private int status;
    private int totalCreditScore;
    private double useAmount;

    public double getAccount() {
        return account;
    }

    public double getConsumeAmount() {
        return consumeAmount;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public double getEncashmentAmount() {
        return encashmentAmount;
    }

    public ArrayList<WithdrawPeriodBean> getItems() {
        return items;
    }

    public double getMinAvailableQuotaCash() {
        return minAvailableQuotaCash;
    }

    public String getPercent() {
        return percent;
    }

    public double getScale() {
        return scale;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCreditScore() {
        return totalCreditScore;
    }

    public double getUseAmount() {
        return useAmount;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public void setConsumeAmount(double consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public void setEncashmentAmount(double encashmentAmount) {
        this.encashmentAmount = encashmentAmount;
    }

    public void setItems(ArrayList<WithdrawPeriodBean> items) {
        this.items = items;
    }

    public void setMinAvailableQuotaCash(double minAvailableQuotaCash) {
        this.minAvailableQuotaCash = minAvailableQuotaCash;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCreditScore(int totalCreditScore) {
        this.totalCreditScore = totalCreditScore;
    }

    public void setUseAmount(double useAmount) {
        this.useAmount = useAmount;
    }
}
