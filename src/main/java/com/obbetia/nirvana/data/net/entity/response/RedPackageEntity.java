/*
 * Holds a title, tip text, button text and a list of coupon items, each item a nested static class
 * of three strings. There is no logic: getters return stored references, so the coupon list is
 * shared with callers and stays null until set.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;

/**
 * 红包Entity
 */
public class RedPackageEntity {

    private String title;
    private String tipText;
    private String btnText;
    /**
     * Null until set. An empty list is a separate case that callers must also handle.
     */
    private List<CouponItemEntity> couponList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public List<CouponItemEntity> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponItemEntity> couponList) {
        this.couponList = couponList;
    }

    public static class CouponItemEntity {
        private String title;
        /**
         * The value is a String, so any arithmetic on it needs parsing first.
         */
        private String value;
        private String effective;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getEffective() {
            return effective;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }
    }
}
