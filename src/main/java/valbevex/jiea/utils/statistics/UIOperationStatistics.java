/*
 * Records UI operations: each call builds the common fields for the UIOperation event class, adds
 * the action type and id, and queues the map through the base class. Every method after
 * recordUIOperation is an alias that forwards both arguments unchanged, so all five send the same
 * event.
 */
package valbevex.jiea.utils.statistics;

import android.content.Context;

import java.util.Map;

public class UIOperationStatistics extends StatisticsUtils {
    private static UIOperationStatistics instance;

    public UIOperationStatistics(Context context) {
        super(context);
    }

    /**
     * The Context from the first call is kept for as long as the static instance lives.
     */
    public static synchronized UIOperationStatistics getInstance(Context context) {
        if (instance == null) {
            instance = new UIOperationStatistics(context);
        }
        return instance;
    }

    /**
     * 界面操作
     */
    public void recordUIOperation(String actionType, String actionId) {
        Map<String, String> params = buildCommonParams("com.puhui.dc.promote.stats.UIOperation");
        // 操作类型
        params.put("actionType", actionType);
        // 动作id
        params.put("actionId", actionId);
        sendStatistics(params);
    }

    public void record(String actionType, String actionId) { recordUIOperation(actionType, actionId); }

    public void onEvent(String actionType, String actionId) { recordUIOperation(actionType, actionId); }

    public void recordOperation(String actionType, String actionId) { recordUIOperation(actionType, actionId); }

    public void reportOperation(String actionType, String actionId) { recordUIOperation(actionType, actionId); }
}
