/*
 * Wraps a single package-private boolean intercept flag, which is false unless it is set.
 */
package com.talrerix.qz.web.bridge.req;

public class GoBackInterceptEntity {

    boolean intercept;


    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
