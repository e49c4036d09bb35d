/*
 * Holds an account's money figures, credit scores, identity fields, password flags and an
 * invitation code, combining data that CreditBean and CustomerInfoBean carry separately. The money
 * fields are boxed Doubles and uid is a boxed Long, so they can be null, and unboxing a null one
 * in a caller throws NullPointerException. Getters and setters pass values through unchanged.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * account, consumeAmount, creditAmount, encashmentAmount and useAmount stay null until set,
     * unlike the double fields in CreditBean, which start at zero.
     */
    private Double account;
    private Double consumeAmount;
    private Double creditAmount;
    private int creditScore;
    private Double encashmentAmount;
    private String idNo;
    private String invitationCode;
    private int isDealPassword;
    private int isPassword;
    private String mobile;
    private String nickName;
    /**
     * percent is text, not a number, so it is returned exactly as stored.
     */
    private String percent;
    private String realName;
    private int source;
    private int status;
    private int totalCreditScore;
    /**
     * Set to -1 by the constructor rather than left null or 0, so a fresh bean can be told apart
     * from one given a real id.
     */
    private Long uid;
    private Double useAmount;

    /**
     * This is the only default the class sets; the other object fields start null and the ints
     * start at 0.
     */
    public LoginBean() {
        this.uid = Long.valueOf(-1L);
    }

    public Double getAccount() {
        return this.account;
    }

    public Double getConsumeAmount() {
        return this.consumeAmount;
    }

    public Double getCreditAmount() {
        return this.creditAmount;
    }

    public int getCreditScore() {
        return this.creditScore;
    }

    public Double getEncashmentAmount() {
        return this.encashmentAmount;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public String getInvitationCode() {
        return this.invitationCode;
    }

    public int getIsDealPassword() {
        return this.isDealPassword;
    }

    public int getIsPassword() {
        return this.isPassword;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPercent() {
        return this.percent;
    }

    public String getRealName() {
        return this.realName;
    }

    public int getSource() {
        return this.source;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTotalCreditScore() {
        return this.totalCreditScore;
    }

    public Long getUid() {
        return this.uid;
    }

    public Double getUseAmount() {
        return this.useAmount;
    }

    public void setAccount(Double account) {
        this.account = account;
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

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIsDealPassword(int isDealPassword) {
        this.isDealPassword = isDealPassword;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCreditScore(int totalCreditScore) {
        this.totalCreditScore = totalCreditScore;
    }

    /**
     * Accepts null, which replaces the -1 default and makes getUid return null.
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUseAmount(Double useAmount) {
        this.useAmount = useAmount;
    }
}
