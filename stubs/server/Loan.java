/*
 * Stand-in for the app's back end (which can't be had): a loan kept by the stand-in server.
 */
package server;

/**
 * A user's loan: amount, term and its state (the app's LoanState names); settled and refused
 * loans count as finished.
 */
public final class Loan {
    public final String loanId;
    public final String userId;
    public final long amountFen;
    public final int periodMonths;
    public final long createTime;
    public String state;
    public long repaidFen;
    public String channelName = "自营";
    public String bankName;
    public String bankCardNo;

    Loan(String loanId, String userId, long amountFen, int periodMonths, long createTime, String state) {
        this.loanId = loanId;
        this.userId = userId;
        this.amountFen = amountFen;
        this.periodMonths = periodMonths;
        this.createTime = createTime;
        this.state = state;
    }

    public boolean isFinished() {
        return "FRONT_SETTLE".equals(state) || "FRONT_RISK_CHECK_DENY".equals(state)
                || "FRONT_CONFIRM_TIMEOUT".equals(state) || "FRONT_COOLING_PERIOD_GIVE_UP".equals(state);
    }
}
