/*
 * Times how long a view holds focus: gaining focus stores the start time, and losing it reports
 * the stay as an input event through the shared InputStatistics instance, keyed by the action id
 * given at construction.
 */
package valbevex.jiea.utils.statistics;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.utils.LogUtils;

import android.view.View;

public class StatisticsFocusChangeListener implements View.OnFocusChangeListener {
    private String actionId;
    private long focusStartTime;
    private long focusDuration;

    public StatisticsFocusChangeListener(String actionId) {
        this.actionId = actionId;
    }

    /**
     * Expects a prior focus gain; example: focus gained at 10000 ms and this called at 12500 ms
     * sends createTime 10000 and length 2500.
     */
    public void reportDuration() {
        focusDuration = System.currentTimeMillis() - focusStartTime;
        InputStatistics.getInstance(JieaApplication.getInstance()).recordInput(actionId, focusStartTime, focusDuration);
        LogUtils.logInfo("pb", "duration : " + focusDuration);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            focusStartTime = System.currentTimeMillis();
        } else {
            reportDuration();
        }
    }
}
