/*
 * Records app launch and app exit events, each as one map of common fields plus event-specific
 * values that the base class serializes and queues for storage.
 */
package valbevex.jiea.utils.statistics;

import android.content.Context;

import java.util.Map;

public class LaunchAndExitStatistics extends StatisticsUtils {
    private static LaunchAndExitStatistics instance;

    public LaunchAndExitStatistics(Context context) {
        super(context);
    }

    /**
     * Creates the single shared instance on the first call and keeps that call's Context; later
     * calls return the same instance whatever Context they pass.
     */
    public static synchronized LaunchAndExitStatistics getInstance(Context context) {
        if (instance == null) {
            instance = new LaunchAndExitStatistics(context);
        }
        return instance;
    }

    /**
     * app启动
     */
    public void recordLaunch(int type) {
        Map<String, String> params = buildCommonParams("com.puhui.dc.promote.stats.Launch");
        // 网络类型
        params.put("netType", type + "");
        sendStatistics(params);
    }

    /**
     * app退出
     */
    public void recordAppExit(int type, long createTime, long length) {
        // The passed createTime overwrites the common timestamp, and length is stored under
        // onlineLength.
        Map<String, String> params = buildCommonParams("com.puhui.dc.promote.stats.AppOut");
        //退出类型
        params.put("type", String.valueOf(type));
        //时间
        params.put("createTime", String.valueOf(createTime));
        //时长
        params.put("onlineLength", String.valueOf(length));

        sendStatistics(params);
    }
}
