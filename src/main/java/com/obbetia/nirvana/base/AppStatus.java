/*
 * Mutable holder for app-wide flags and settings: enabled and active states, a label, one-key
 * login availability and setup, and a customer service number. Both booleans start false and the
 * strings start null. The single copy lives in MyApplication and is reached through getAppState,
 * so every caller sees the same values.
 */
package com.obbetia.nirvana.base;

/**
 * app 当前禁用状态和激活
 */
public class AppStatus {
    private boolean enabled = false;

    private boolean active = false;

    private String label;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public String getLabel() {
        return label;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * One-key (carrier) login, as the global settings allow it, and whether its SDK was set up.
     */
    private boolean oneKeyLoginEnabled;

    /**
     * Set apart from oneKeyLoginEnabled, so code can tell whether the settings allow one-key login
     * and whether its SDK setup has actually run.
     */
    private boolean oneKeyLoginInitialized;

    /**
     * 客服电话, from the global settings.
     */
    private String customerServiceMobile;

    public boolean isOneKeyLoginEnabled() {
        return oneKeyLoginEnabled;
    }

    public void setOneKeyLoginEnabled(boolean oneKeyLoginEnabled) {
        this.oneKeyLoginEnabled = oneKeyLoginEnabled;
    }

    public boolean isOneKeyLoginInitialized() {
        return oneKeyLoginInitialized;
    }

    public void setOneKeyLoginInitialized(boolean oneKeyLoginInitialized) {
        this.oneKeyLoginInitialized = oneKeyLoginInitialized;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }

    public void setCustomerServiceMobile(String customerServiceMobile) {
        this.customerServiceMobile = customerServiceMobile;
    }
}
