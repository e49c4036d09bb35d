package com.obbetia.nirvana.base;

/**
 * app 当前禁用状态和激活
 */
public class AppStatus {
    /**
     * Both flags start false and the label null until set. MyApplication holds one instance,
     * reachable through getAppState().
     */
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
}
