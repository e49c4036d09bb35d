/*
 * Holds the callee account and a dial id as plain strings. Neither is checked or defaulted, so a
 * value passes through unchanged or stays null.
 */
package com.talrerix.qz.web.bridge.req;

public class ImVideoCallReqEntity {


    /**
     * callee : xxxx      // 被呼叫方的帐号
     * dialId : xxxx       // 呼叫时产生的dialID
     */

    private String callee;
    private String dialId;


    public String getCallee() {
        return callee;
    }

    public String getDialId() {
        return dialId;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public void setDialId(String dialId) {
        this.dialId = dialId;
    }
}
