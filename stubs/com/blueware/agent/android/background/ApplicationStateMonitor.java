// Stand-in for the OneAPM agent's foreground/background monitor: counts the started screens
// the app reports, so the app is in the foreground while the count is above zero.
package com.blueware.agent.android.background;

public class ApplicationStateMonitor {
    private static final ApplicationStateMonitor instance = new ApplicationStateMonitor();
    private int started;

    public static ApplicationStateMonitor getInstance() {
        return instance;
    }

    public synchronized void activityStarted() {
        started++;
    }

    public synchronized void activityStopped() {
        if (started > 0) {
            started--;
        }
    }
}
