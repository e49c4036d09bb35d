/*
 * Uploads stored statistics records to the server in batches of up to 30 while the service runs.
 * onCreate schedules UploadTimerTask on a Timer, first after 5 s and then every 50 s. Each run
 * calls startUpload, which runs PostRunnable directly on the timer thread. The uploading flag
 * keeps batches from overlapping: it is set before a batch is read, and cleared only when the
 * batch is empty or when StatisticsListener gets the server's success or error. On success the
 * sent records go to saveStatistics. The EventBus string "stop_service_action" stops the service.
 */
package valbevex.jiea.service;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.db.DataBaseDaoHelper;
import valbevex.jiea.db.dbdao.StatisticsDao;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.model.StatisticsBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StatisticsService extends Service {
    /**
     * True from the start of a batch until its reply arrives; while it is true, timer runs do
     * nothing.
     */
    private boolean uploading = false;
    private Timer timer;
    public TimerTask uploadTask = new UploadTimerTask(this);

    final void startUpload() {
        if (!uploading) {
            uploading = true;
            PostRunnable submitRunnable = new PostRunnable(this);
            // run() is called directly, not on a new thread, so the query and conversion happen on
            // the timer thread.
            submitRunnable.run();
        }
    }

    public static class PostRunnable implements Runnable {
        StatisticsService service;

        public PostRunnable(StatisticsService service) {
            this.service = service;
        }

        private List<StatisticsBean> queryPendingStatistics() {
            List<StatisticsBean> statistics = null;
            try {
                Dao<StatisticsBean, Integer> statDao = StatisticsDao
                        .getDao5(service.getApplicationContext());
                QueryBuilder<StatisticsBean, Integer> statQueryBuilder = statDao
                        .queryBuilder();
                // At most 30 records per batch, with no ordering given to the query.
                statQueryBuilder.limit(30L);
                PreparedQuery<StatisticsBean> statQuery = statQueryBuilder
                        .prepare();
                statistics = statDao.query(statQuery);
            } catch (SQLException e) {
                // A query failure leaves the list null, which run() treats like an empty table.
                e.printStackTrace();
            }

            return statistics;
        }

        private List<Object> toJsonValues(List<StatisticsBean> statistics) {
            List<Object> statList = new ArrayList<Object>();
            for (StatisticsBean bean : statistics) {
                Type type = new StatisticsValueType(this)
                        .getType();
                Gson gson = GsonUtils.createGson();
                // Each record's value is parsed from JSON text into a map, so the server receives
                // a list of objects rather than strings.
                Map<String, Object> map = gson.fromJson(bean.getValue(), type);
                statList.add(map);
            }
            return statList;
        }

        @Override
        public void run() {
            // 1. query statistics
            List<StatisticsBean> statistics = queryPendingStatistics();
            // Clearing the flag here lets the next timer run query again; nothing is sent.
            if (statistics == null || statistics.isEmpty()) {
                // stop upload task
                service.uploading = false;
            } else {
                LogUtils.logInfo("md","埋点数量 ："+statistics.size());
                // 2. convert statistics to json stuff
                List<Object> statList = toJsonValues(statistics);

                // 3. post statics to server
                StatisticsListener listener = new StatisticsListener(service,
                        statistics);
                // The flag stays set until the listener hears back, so a slow reply spans timer
                // runs that do nothing.
                NetHelper.submitAppInfo(statList, listener);

                // 4. clean objects
                service = null;
            }
        }
    }

    private void saveStatistics(List<StatisticsBean> statistics) {
        try {
            Dao<StatisticsBean, Integer> statDao = StatisticsDao
                    .getDao5(JieaApplication.getInstance());
            // Hands the sent batch to the helper's batch run on the statistics DAO; a failure is
            // only printed.
            DataBaseDaoHelper.getInstance().runBatch(statDao, statistics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class StatisticsListener implements
            IDataListener<ResponseBean> {
        StatisticsService service;
        List<StatisticsBean> statistics;

        public StatisticsListener(StatisticsService service,
                                  List<StatisticsBean> statistics) {
            this.service = service;
            this.statistics = statistics;
        }

        @Override
        public void onSuccess(ResponseBean responseBean) {
            // Only the success path passes the batch on; on error nothing is done with these
            // records.
            service.saveStatistics(statistics);

            // stop upload task
            service.uploading = false;

            // clean objects
            service = null;
            statistics = null;
        }

        @Override
        public void onError(int statusCode, String errorString) {
            // stop upload task
            service.uploading = false;

            // clean objects
            service = null;
            statistics = null;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // There is no binding; the service is only started and stopped.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer();
        // Timer runs the task on its own background thread, not the main thread.
        timer.schedule(uploadTask, 1000 * 5, 1000 * 50);
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
		try{
			LogUtils.logInfo("pb","解除绑定");
		EventBus.getDefault().unregister(this);
		// cancel() stops future runs but does not interrupt one already in progress.
		timer.cancel();
		}catch (Exception e){
			
		}
	}
	/**
	 * Every run of the timer uploads what is waiting.
	 */
	static class UploadTimerTask extends TimerTask {
		private final StatisticsService service;

		UploadTimerTask(StatisticsService service) {
			this.service = service;
		}

		@Override
		public void run() {
			service.startUpload();
		}
	}

	/**
	 * A stored record's value is a JSON object of named values.
	 */
	static class StatisticsValueType extends TypeToken<Map<String, Object>> {
		/**
		 * The runnable argument is unused; the subclass only captures Map<String, Object> as a
		 * Type for Gson.
		 */
		StatisticsValueType(PostRunnable runnable) {
		}
	}

	/**
	 * EventBus delivers this on the main thread, and stopSelf leads to onDestroy, which cancels
	 * the timer.
	 */
	public void onEventMainThread(String event){
		if("stop_service_action".equals(event)){
			stopSelf();
		}
	}
}
