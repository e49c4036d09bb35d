/*
 * Data for a confirmation dialog: button text, title, link URL, an expiry countdown value and
 * whether to show the button.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * @ClassName ConfirmDialogDataEntity
 */

public class ConfirmDialogDataEntity {

    /**
     * btnText : string
     * expiredTime : 0
     * showBtn : true
     * title : string
     * url : string
     */

    private String btnText;//继续申请按钮
    /**
     * Boxed Long and Boolean stay null when unset; unboxing them, as in if (getShowBtn()), throws
     * NullPointerException, so compare against null or use Boolean.TRUE.equals first.
     */
    private Long expiredTime;//算上分的倒计时时间
    private Boolean showBtn;//是否显示按钮
    private String title;//额度撤销等信息
    private String url;//认证成功跳转链接（网页链路使用）

    public String getBtnText() {
        return btnText;
    }

    public Long getExpiredTime() {
        return expiredTime;
    }

    public Boolean getShowBtn() {
        return showBtn;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setShowBtn(Boolean showBtn) {
        this.showBtn = showBtn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
