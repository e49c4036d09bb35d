/*
 * Holds credit amounts and scores together with a list of LoopNoticeBean messages, some counters
 * and a user count, all through plain getters and setters. Unlike the other beans here it is not
 * Serializable, and its amount fields are boxed Double rather than double.
 */
package valbevex.jiea.model;

import java.util.ArrayList;

public class CreditAndMessageBean {

    /**
     * Boxed Double fields start as null and stay null when never set, so assigning a getter's
     * result to a double unboxes it and throws NullPointerException on a missing amount; compare
     * with null first.
     */
    private Double account;
    /**
     * The int counters default to 0, which cannot be told apart from a real zero; annexCount and
     * filledAnnex are stored independently, and nothing checks one against the other.
     */
    private int annexCount;
    private int buttonType;
    private int canEditCount;
    private Double consumeAmount;
    private Double creditAmount;
    private int creditScore;
    private Double encashmentAmount;
    private int filledAnnex;
    /**
     * The setter keeps the caller's list and the getter hands back the same list, so edits made
     * through either are shared.
     */
    private ArrayList<LoopNoticeBean> message;
    private Double minAvailableQuotaCash;
    private String percent;
    private int totalCreditScore;
    private Double useAmount;
    /**
     * userCount is a String rather than a number, and it is passed through without parsing or
     * formatting.
     */
    private String userCount;

    public Double getAccount() {
        return account;
    }

    public int getAnnexCount() {
        return annexCount;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getCanEditCount() {
        return canEditCount;
    }

    public Double getConsumeAmount() {
        return consumeAmount;
    }

    public Double getCreditAmount() {
        return creditAmount;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public Double getEncashmentAmount() {
        return encashmentAmount;
    }

    public int getFilledAnnex() {
        return filledAnnex;
    }

    public ArrayList<LoopNoticeBean> getMessage() {
        return message;
    }

    public Double getMinAvailableQuotaCash() {
        return minAvailableQuotaCash;
    }

    public String getPercent() {
        return percent;
    }

    public int getTotalCreditScore() {
        return totalCreditScore;
    }

    public Double getUseAmount() {
        return useAmount;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setAccount(Double account) {
        this.account = account;
    }

    public void setAnnexCount(int annexCount) {
        this.annexCount = annexCount;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setCanEditCount(int canEditCount) {
        this.canEditCount = canEditCount;
    }

    public void setConsumeAmount(Double consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setCreditAmount(Double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public void setEncashmentAmount(Double encashmentAmount) {
        this.encashmentAmount = encashmentAmount;
    }

    public void setFilledAnnex(int filledAnnex) {
        this.filledAnnex = filledAnnex;
    }

    public void setMessage(ArrayList<LoopNoticeBean> message) {
        this.message = message;
    }

    public void setMinAvailableQuotaCash(Double minAvailableQuotaCash) {
        this.minAvailableQuotaCash = minAvailableQuotaCash;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setTotalCreditScore(int totalCreditScore) {
        this.totalCreditScore = totalCreditScore;
    }

    public void setUseAmount(Double useAmount) {
        this.useAmount = useAmount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }
}
