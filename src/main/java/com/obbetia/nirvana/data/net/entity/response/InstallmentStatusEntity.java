/*
 * Data holder for an installment flow status. It carries a message, left and right display texts,
 * a flowStatus string, an extendLimit string and three booleans: canClickRight, display and
 * belongToBigEyes. Its accessors store and return values without any checks, so consistency
 * between the flags and the texts is left to whatever fills them in.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 分期流程状态
 */

public class InstallmentStatusEntity
{

    private String message;
    private String leftDisplay;
    /**
     * Primitive, so it defaults to false and the right-hand action is treated as not clickable
     * unless it is explicitly set to true.
     */
    private boolean canClickRight;
    /**
     * Flow status kept as a free-form string; the set of valid values is not defined here.
     */
    private String flowStatus;
    /**
     * Defaults to false, so an entity that was never filled in counts as hidden.
     */
    private boolean display;
    /**
     * Limit value kept as text, not a number, so it keeps its formatting exactly as provided.
     */
    private String extendLimit;
    private String rightDisplay;
    /**
     * Primitive flag that defaults to false when not set; the name is used as it stands.
     */
    private boolean belongToBigEyes;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLeftDisplay() {
        return leftDisplay;
    }

    public void setLeftDisplay(String leftDisplay) {
        this.leftDisplay = leftDisplay;
    }

    public boolean isCanClickRight() {
        return canClickRight;
    }

    public void setCanClickRight(boolean canClickRight) {
        this.canClickRight = canClickRight;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getExtendLimit() {
        return extendLimit;
    }

    public void setExtendLimit(String extendLimit) {
        this.extendLimit = extendLimit;
    }

    public String getRightDisplay() {
        return rightDisplay;
    }

    public void setRightDisplay(String rightDisplay) {
        this.rightDisplay = rightDisplay;
    }

    public boolean isBelongToBigEyes() {
        return belongToBigEyes;
    }

    public void setBelongToBigEyes(boolean belongToBigEyes) {
        this.belongToBigEyes = belongToBigEyes;
    }
}
