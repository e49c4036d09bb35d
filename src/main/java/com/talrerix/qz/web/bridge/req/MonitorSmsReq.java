/*
 * Wraps one boxed Integer status, so an unset status reads null, not 0.
 */
package com.talrerix.qz.web.bridge.req;

public class MonitorSmsReq {

    Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
