/*
 * Plain data holder for one home-screen state block. It holds display strings (title, subtitle,
 * amount, button text, tips), a target url, a numeric state and a list of RepayOrderEntity items.
 * It has no annotations and no logic: every field has one getter and one setter that store or
 * return it unchanged. With default mapping, the JSON keys must equal these field names.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;

public class HomeStateEntity {

    private String title;
    private String subTitle;
    /**
     * Kept as text, so no rounding or formatting happens here; any arithmetic needs the caller to
     * parse it first.
     */
    private String amount;
    private String btnText;
    private String url;
    /**
     * Boxed Integer, so a missing state stays null rather than 0; compare with equals or
     * null-check it before treating it as a number.
     */
    private Integer state;
    private String tips;
    /**
     * The getter returns this same list reference, so changes a caller makes through it are
     * visible to every other reader of this entity.
     */
    private List<RepayOrderEntity> repayOrderList;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getUrl() {
        return url;
    }

    public Integer getState() {
        return state;
    }

    public String getTips() {
        return tips;
    }

    public List<RepayOrderEntity> getRepayOrderList() {
        return repayOrderList;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setRepayOrderList(List<RepayOrderEntity> repayOrderList) {
        this.repayOrderList = repayOrderList;
    }
}
