/*
 * Holds one repayment order entry as eight Strings, from the amount and its title to button text,
 * tips text and a url, each with a plain getter and setter. There are no @SerializedName
 * annotations, so a Gson binding uses the field names themselves as JSON keys, and renaming a
 * field changes which key fills it.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

public class RepayOrderEntity {

    @SerializedName("amount")
    private String amount;
    @SerializedName("amountTitle")
    private String amountTitle;
    @SerializedName("btnText")
    private String btnText;
    /**
     * date is a String, not a timestamp, so any sorting or comparison must parse it first. state
     * is likewise text rather than a number.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("state")
    private String state;
    @SerializedName("stateDes")
    private String stateDes;
    @SerializedName("tipsText")
    private String tipsText;
    @SerializedName("url")
    private String url;

    public String getAmount() {
        return amount;
    }

    public String getAmountTitle() {
        return amountTitle;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public String getStateDes() {
        return stateDes;
    }

    public String getTipsText() {
        return tipsText;
    }

    public String getUrl() {
        return url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountTitle(String amountTitle) {
        this.amountTitle = amountTitle;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
