/*
 * Holds one credit snapshot as plain values: balances and amounts as doubles, scores and a status
 * as ints, a percent as text, and two nested lists, one of CreditTabBean rows and one of
 * WithdrawPeriodBean entries. Each getter returns its field as stored and each setter overwrites
 * it, with no checks or derived values. Any arithmetic, such as comparing the used amount with the
 * credit amount, happens in callers. Java serialization of the whole bean succeeds only if the
 * list elements are serializable as well.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CreditBean implements Serializable {

    private double account;
    private double consumeAmount;
    private double creditAmount;
    private int creditScore;
    /**
     * Null until setDetailList runs; the getter hands back this same list object, so a caller that
     * edits it changes the bean's contents.
     */
    private ArrayList<CreditTabBean> detailList;
    private double encashmentAmount;
    /**
     * items is also null until set and is returned by reference, like detailList.
     */
    private ArrayList<WithdrawPeriodBean> items;
    private double minAvailableQuotaCash;
    /**
     * Kept as a String rather than a number, so it is stored and returned exactly as given, with
     * no parsing or range check.
     */
    private String percent;
    private double scale;
    private int status;
    /**
     * creditScore and totalCreditScore are independent ints; nothing here keeps one at or below
     * the other.
     */
    private int totalCreditScore;
    private double useAmount;

    public CreditBean() {
    }

    public double getAccount() {
        return this.account;
    }

    public double getConsumeAmount() {
        return this.consumeAmount;
    }

    public double getCreditAmount() {
        return this.creditAmount;
    }

    public int getCreditScore() {
        return this.creditScore;
    }

    public ArrayList<CreditTabBean> getDetailList() {
        return this.detailList;
    }

    public double getEncashmentAmount() {
        return this.encashmentAmount;
    }

    public ArrayList<WithdrawPeriodBean> getItems() {
        return this.items;
    }

    public double getMinAvailableQuotaCash() {
        return this.minAvailableQuotaCash;
    }

    public String getPercent() {
        return this.percent;
    }

    public double getScale() {
        return this.scale;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTotalCreditScore() {
        return this.totalCreditScore;
    }

    public double getUseAmount() {
        return this.useAmount;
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

    public void setDetailList(ArrayList<CreditTabBean> detailList) {
        this.detailList = detailList;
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
