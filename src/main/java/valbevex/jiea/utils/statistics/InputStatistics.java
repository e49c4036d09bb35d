/*
 * Records text-input events: each call builds the common fields for the Input event class, adds
 * the action id, start time and length, and queues the map through the base class's send path.
 */
package valbevex.jiea.utils.statistics;

import android.content.Context;

import java.util.Map;

public class InputStatistics extends StatisticsUtils {
    private static InputStatistics instance;

    public InputStatistics(Context context) {
        super(context);
    }

    public static synchronized InputStatistics getInstance(Context context) {
        if (instance == null) {
            instance = new InputStatistics(context);
        }
        return instance;
    }

    public void recordInput(String actionId, long createTime, long length) {
        // The caller's createTime replaces the timestamp buildCommonParams stamped, so the stored
        // time is when input began, not when it was reported.
        Map<String, String> params = buildCommonParams("com.puhui.dc.promote.stats.Input");
        //时间
        params.put("createTime", String.valueOf(createTime));
        //时长
        params.put("fillLength", String.valueOf(length));
        //动作id
        params.put("actionId", actionId);

        sendStatistics(params);
    }
}
