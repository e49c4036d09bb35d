/*
 * Wraps one int repay type as an event. The type is fixed at construction and can be replaced
 * through the setter.
 */
package valbevex.jiea.model;

/**
 * 还款事件
 */
public class RepayEvent {
    /**
     * 还款类型
     */
    private int repayType;

    public RepayEvent(int repayType) {
        this.repayType = repayType;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }
}
