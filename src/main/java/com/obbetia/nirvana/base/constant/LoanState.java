/*
 * Loan states. Each constant's text code equals its own name, so for all nine constants getState()
 * and name() return the same string.
 */
package com.obbetia.nirvana.base.constant;

/**
 * 借款状态
 */
public enum LoanState {
    FRONT_SUBMIT_WITHDRAW_APPLY_FAILED("FRONT_SUBMIT_WITHDRAW_APPLY_FAILED"),
    FRONT_RISK_CHECK_DENY("FRONT_RISK_CHECK_DENY"),
    FRONT_CONFIRM_TIMEOUT("FRONT_CONFIRM_TIMEOUT"),
    FRONT_NOT_REPAY("FRONT_NOT_REPAY"),
    FRONT_REPAID("FRONT_REPAID"),
    FRONT_OVERDUE("FRONT_OVERDUE"),
    FRONT_WITHDRAW_FAILED("FRONT_WITHDRAW_FAILED"),
    FRONT_SETTLE("FRONT_SETTLE"),
    FRONT_COOLING_PERIOD_GIVE_UP("FRONT_COOLING_PERIOD_GIVE_UP");

    private final String state;

    LoanState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
