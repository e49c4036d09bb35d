/*
 * Records push-notification reads: builds the common fields for the ReadPush event class, adds the
 * push type and message id, and queues the map for storage through the base class.
 */
package valbevex.jiea.utils.statistics;

import android.content.Context;

import java.util.Map;

public class PushStaticstics extends StatisticsUtils {
    private static PushStaticstics instance;

    public PushStaticstics(Context context) {
        super(context);
    }

    public static synchronized PushStaticstics getInstance(Context context) {
        if (instance == null) {
            instance = new PushStaticstics(context);
        }
        return instance;
    }

    public void recordPush(String pushType, String messageId) {
        Map<String, String> params = buildCommonParams("com.puhui.dc.promote.stats.ReadPush");
        // 推送点击类型
        params.put("pushType", pushType);
        params.put("messageId", messageId);
        sendStatistics(params);
    }

}
