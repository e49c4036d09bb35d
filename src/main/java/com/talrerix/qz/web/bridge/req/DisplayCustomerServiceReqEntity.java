/*
 * Holds a display flag and a phone number. display is a primitive int, so a flag that is never set
 * reads 0, which is the documented don't-show value.
 */
package com.talrerix.qz.web.bridge.req;

public class DisplayCustomerServiceReqEntity {


    /**
     * display : 1 // 0 - 不展示，1 - 展示
     * mobile :        // 客服电话
     */

    private int display;
    private String mobile;


    public int getDisplay() {
        return display;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
