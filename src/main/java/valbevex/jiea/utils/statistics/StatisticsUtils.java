/*
 * Base for the event recorders: buildCommonParams starts a string map with the event class,
 * current time, device id, user id and version, subclasses add their own keys, and sendStatistics
 * turns the map into JSON inside a StatisticsBean. Storage runs on one background thread shared by
 * every subclass instance, so inserts happen one at a time, in submission order, off the caller's
 * thread.
 */
package valbevex.jiea.utils.statistics;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.db.DataBaseDaoHelper;
import valbevex.jiea.db.dbdao.StatisticsDao;
import valbevex.jiea.model.StatisticsBean;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.GsonUtils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打点组件
 */
public class StatisticsUtils {

    private static ExecutorService executor;
    Context context;

    public StatisticsUtils(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create just one executor.
     */
    private synchronized static ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private void executeSend(StatisticsBean bean) {
        getExecutor().execute(new StatisticsSendTask(this, bean));
    }

    public Map<String, String> buildCommonParams(String eventClass) {
        String userIdStr = "0";
        if (((Long)Const.userId.getValue()).longValue() > 0) {
            userIdStr = String.valueOf(Const.userId.getValue());
        }
        //设置基本参数 如：时间戳、设备号
        Map<String, String> params = new HashMap<String, String>();
        //事件名标识（用于判断打点事件）
        params.put("mcClass", eventClass);
        //时间戳  毫秒
        params.put("createTime", System.currentTimeMillis() + "");
        //终端唯一标识
        params.put("deviceId", DevUtils.getDeviceId(JieaApplication.getInstance()) + "");
        //userId 未登录用0，登陆用userId
        params.put("userId", userIdStr + "");
        params.put("version", DevUtils.getVersion(JieaApplication.getInstance()) + "");

        return params;
    }

    public void sendStatistics(Map<String, String> params) {
        try {
            // Only failures while serializing or submitting are caught here; an error inside the
            // insert happens later, on the executor thread.
            executeSend(new StatisticsBean(GsonUtils.toPlainJson(params)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the event for StatisticsService to upload.
     */
    static class StatisticsSendTask implements Runnable {
        private final StatisticsUtils utils;
        private final StatisticsBean bean;

        StatisticsSendTask(StatisticsUtils utils, StatisticsBean bean) {
            this.utils = utils;
            this.bean = bean;
        }

        @Override
        public void run() {
            // Uses the Context of the recorder that queued the event.
            DataBaseDaoHelper.getInstance().insert(StatisticsDao.getDao5(utils.context), bean);
        }
    }
}
