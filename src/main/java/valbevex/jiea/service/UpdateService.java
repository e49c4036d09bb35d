/*
 * Checks the server for a newer app version when created, downloads its package, then opens the
 * system installer. onCreate asks NetHelper for the version. CheckUpgradeCallback deletes
 * older-version downloads and calls startDownload, which either reuses a matching stored download
 * through handleExistingDownload or adds a new task to DownloadManager. DownloadTaskCallback turns
 * download events into messages on UpdateHandler, so handleDownloadMessage runs on the main
 * thread. There it either posts UpgradeAction events or updates a notification with id
 * Integer.MAX_VALUE. A restored network connection, relayed through EventBus, resumes the first
 * stored download newer than the installed version. onStartCommand also accepts a url, type and
 * version, which the failure notification uses to retry.
 */
package valbevex.jiea.service;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.db.dbdao.DownloadDao;
import valbevex.jiea.download.DownloadManager;
import valbevex.jiea.download.DownloadTask;
import valbevex.jiea.download.DownloadTaskListener;
import valbevex.jiea.model.DownloadBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.model.UpgradeAction;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.FileUtils;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class UpdateService extends Service {
	/**
	 * 后台服务，主要用于检测版本更新，如果有新的版本，就立刻进入后台下载
	 */

	private NotificationCompat.Builder notificationBuilder;
	private NotificationManager notificationManager;
	/**
	 * True when the current download reports through EventBus (type other than 1), and false when
	 * it shows progress in a notification. notificationBuilder is built only in the false case,
	 * and only the false branches below use it.
	 */
	private boolean inAppUpgrade;
	private NetworkChangeReceiver networkReceiver;
	/**
	 * Set in onCreate, and every query below depends on it.
	 */
	private Dao<DownloadBean, Integer> downloadDao;

	// 查找相同地址和版本的下载记录
	final DownloadBean findCompletedDownload(String url, int version) {
		DownloadBean download = null;
		try {
			// Matches type at most 2, the same url and the same version, whatever the status.
			// Returns the first match, or null when nothing matches or the query throws.
			Where<DownloadBean, Integer> where = downloadDao.queryBuilder()
					.where();
			where.le("type", 2)
					.and()
					.eq("url", url)
					.and()
					.eq("version", version);
			download = where.queryForFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return download;
	}

	// 生成每次下载的时候的文件名
	private String buildDownloadFileName(String url) {
		String filename;
		// Example: url "a/b/app.apk" at time 1000 gives "1000_app.apk". A url without a slash
		// keeps its whole text after the timestamp.
		int index = url.lastIndexOf("/");
		long ts = System.currentTimeMillis();
		filename = ts + "_" + url.substring(index + 1);
		return filename;
	}

	// 初始化通知管理器
	private void initNotificationManager() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

	}

	// 取消所有的老版本下载任务
	private void cancelOldDownloads(int version) {
		try {
			Where<DownloadBean, Integer> where = downloadDao.queryBuilder()
					.where();
			where.le("type", 2).and()
					.lt("version", version);
			// Deletes every stored download of type at most 2 with a lower version, e.g. versions
			// 3 and 4 when version 5 arrives.
			List<DownloadBean> downloadBeans = where.query();
			if ((downloadBeans != null) && (!downloadBeans.isEmpty())) {
				for (DownloadBean download : downloadBeans) {
					DownloadManager.getInstance(UpdateService.this)
							.deleteTask(download.getId());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 如果现有的下载已经存在
	private void handleExistingDownload(DownloadBean download) {
		try {
			if (download != null) {
				int status = download.getStatus();
				// 如果当前下载已经存在，并且已经下载完成了，就直接去安装
				if (status == 5) {
					// A status 5 record whose file still exists goes straight to the installer. If
					// the file is gone, control falls through and the task is started again.
					File file = new File(download.getParentDir(),
							download.getFileName());
					if (file.exists()) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file),
								"application/vnd.android.package-archive");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						return;
					}
				}
				// 否则就尝试重新进行下载任务
				if(handler == null){
					// The handler must exist before a task starts, since DownloadTaskCallback
					// drops events while it is null.
					handler = new UpdateHandler(this);
				}
				// Type 1 shows progress in an ongoing notification; any other type reports through
				// EventBus.
				if (1 != download.getType()) {
					// 应用内下载
					inAppUpgrade = true;

				} else {
					inAppUpgrade = false;
					// 应用外下载
					notificationBuilder = new NotificationCompat.Builder(this);
					notificationBuilder.setSmallIcon(R.mipmap.logo);
					notificationBuilder.setTicker("云桥");
					notificationBuilder.setOngoing(true);
					notificationBuilder.setContentTitle("云桥");
					notificationBuilder.setContentText("正在下载");
					notificationManager.notify(Integer.MAX_VALUE,
							notificationBuilder.build());

				}
				DownloadTask downloadTask = DownloadManager.getInstance(this)
						.getTask(download.getId());
				// No task in memory means the download is started again from its id. An in-memory
				// task is restarted only at status 4 or 6; any other status is left alone.
				if (downloadTask == null) {
					LogUtils.logInfo("pb","--------resume-------");
					DownloadManager.getInstance(this).startTask(
							download.getId(), downloadListener);
				} else {
					int taskStatus = downloadTask.getStatus();
					if (taskStatus == 4
							|| taskStatus == 6) {
						LogUtils.logInfo("pb","================重新下载=================");
						DownloadManager.getInstance(this).startTask(
								download.getId(), downloadListener);
					}
				}
			}
		} catch (Exception e) {
			com.orhanobut.logger.Logger.e(e, "");
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private String getUpgradeDirectory() {
		// Packages go into an "upgrade" folder under the storage directory, created on first use.
		File file = new File(FileUtils.getStorageDir().toString() + File.separator
				+ "upgrade");
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getPath();
	}

	/**
	 * 如果要升级的下载都不存在，就会调用这边进行查询并且下载
	 */
	private void startDownload(String downloadUrl, int type, int version) {
		// An empty or null url does nothing.
		if (!TextUtils.isEmpty(downloadUrl)) {
			LogUtils.logInfo("pb","--------download-------");
// 检测是否已经下载
			DownloadBean download = findCompletedDownload(downloadUrl, version);
			if (download != null) {
				// A matching stored download is reused instead of starting a second one for the
				// same url and version.
				handleExistingDownload(download);
			} else {
				if(handler == null){
					handler = new UpdateHandler(this);
				}
				if (1 != type) {
					// 应用内下载
					inAppUpgrade = true;

				} else {
					inAppUpgrade = false;
					// 应用外下载
					notificationBuilder = new NotificationCompat.Builder(this);
					notificationBuilder.setSmallIcon(R.mipmap.logo);
					notificationBuilder.setTicker("云桥");
					notificationBuilder.setOngoing(true);
					notificationBuilder.setContentTitle("云桥");
					notificationBuilder.setContentText("正在下载");
					notificationManager.notify(Integer.MAX_VALUE,
							notificationBuilder.build());
				}
				download = new DownloadBean();
				download.setUrl(downloadUrl);
				download.setParentDir(getUpgradeDirectory());

				String fileName = buildDownloadFileName(downloadUrl);
				download.setFileName(fileName);
				// Version and type are kept with the task so the version queries and the mode
				// choice in handleExistingDownload can use them later.
				download.setVersion(version);
				download.setType(type);

				DownloadManager.getInstance(this).addTask(download,
						downloadListener);

			}
		}
	}

	// 取消下载通知并进入安装界面
	private void buildNotificationPending(final File file) {
		// Removes the ongoing download notification before opening the installer.
		notificationManager.cancel(Integer.MAX_VALUE);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	// 检查是否有更新的版本
	private void checkForUpgrade() {
		CheckUpgradeCallback callback = new CheckUpgradeCallback(this);
		NetHelper.getVersion(callback);
	}

	/**
	 * 下载应用数据更新回调，通过Message来驱动更新过程
	 */
	void handleDownloadMessage(Message msg) {
		// msg.obj is the DownloadTask, and for what 1, arg1 is the percent, as
		// DownloadTaskCallback sends them.
		DownloadTask task = (DownloadTask) msg.obj;
		switch (msg.what) {
		case 0:
			if (inAppUpgrade) {
				UpgradeAction psa = new UpgradeAction();
				psa.isSuccess = false;
				EventBus.getDefault().post(psa);
			} else {
				// 应用外升级，设置下载失败
				notificationBuilder.setContentText("下载失败");
				notificationBuilder.setProgress(0, 0, false);
				notificationBuilder.setOngoing(false);
				// A retry is offered only when finishTask returns true. Tapping the failure
				// notification then sends the url, version and type back to onStartCommand, once,
				// because of FLAG_ONE_SHOT.
				boolean isFinished = DownloadManager.getInstance(this)
						.finishTask(task);
				if (isFinished) {
					Intent intent = new Intent(
							"valbevex.jiea.service.UpdateService");
					intent.putExtra("downloadUrl", task.toBean().getUrl());
					intent.putExtra("version", task.toBean().getVersion());
					intent.putExtra("type", task.toBean().getType());
					PendingIntent pendingIntent = PendingIntent.getService(
							this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
					notificationBuilder.setContentIntent(pendingIntent);
				}
				notificationManager.notify(Integer.MAX_VALUE,
						notificationBuilder.build());
			}
			break;
		case 2:
			// The file path is the task's save path and file name, the folder and name
			// startDownload set.
			final File file = new File(task.getSavePath(), task.getFileName());

			DownloadManager.getInstance(this).pauseTask(task);

			if (inAppUpgrade) {
				UpgradeAction psa = new UpgradeAction();
				psa.isSuccess = true;
				psa.progress = 100;
				EventBus.getDefault().post(psa);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file),
						"application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				buildNotificationPending(file);
			}
			// The service stops after handing the package to the installer, in both modes.
			stopSelf();
			break;
		case 1:
			int progress = msg.arg1;
			if (inAppUpgrade) {
				UpgradeAction psa = new UpgradeAction();
				psa.isSuccess = true;
				psa.progress = progress;
				EventBus.getDefault().post(psa);
			} else {
				// Example: arg1 45 shows a bar at 45 of 100 with "45%".
				notificationBuilder.setProgress(100, progress, false);
				notificationBuilder.setContentInfo(progress + "%");
				notificationManager.notify(Integer.MAX_VALUE,
						notificationBuilder.build());
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Shared by every task this service starts, so all downloads report into the same handler and
	 * mode flag.
	 */
	DownloadTaskListener downloadListener = new DownloadTaskCallback(
			this);

	@Override
	public void onCreate() {
		super.onCreate();
		initNotificationManager();
		EventBus.getDefault().register(this);
		networkReceiver = new NetworkChangeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);
		downloadDao = DownloadDao.getDao3(this);
		// Created on the main thread in onCreate, so download events from any thread are handled
		// on the main thread.
		handler = new UpdateHandler(this);
		// 每次服务创建的时候检测版本更新
		checkForUpgrade();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.logInfo("pb","onStartCommand");
		if (intent != null) {
			String downloadUrl = intent.getStringExtra("downloadUrl");
			// A missing type defaults to 1, meaning notification mode, and a missing version
			// defaults to 0.
			int type = intent.getIntExtra("type", 1);
			int version = intent.getIntExtra("version", 0);
			if (!TextUtils.isEmpty(downloadUrl)) {// 就直接进行下载
				// 就再此进行下载
				startDownload(downloadUrl, type, version);
			}
		}
		return super.onStartCommand(intent, 0, 0);
	}

	class NetworkChangeReceiver extends BroadcastReceiver {
		private NetworkChangeReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				// Only a connected state continues. The post goes through the handler and then
				// EventBus, ending in onEventMainThread below.
				if (DevUtils.isNetworkConnected(context)) {
					// 网络已连接，唤起下载任务
					if (handler != null) {
						ConnectivityRunnable runnable = new ConnectivityRunnable(
								this);
						handler.post(runnable);
					}
				}
			}
		}
	}

	UpdateHandler handler;

	/**
	 * A newer version on the server than the one installed drops the downloads of older ones
	 * and downloads it outside the app (type 1).
	 */
	static class CheckUpgradeCallback implements IDataListener<ResponseBean> {
		private final UpdateService service;

		CheckUpgradeCallback(UpdateService service) {
			this.service = service;
		}

		@Override
		public void onSuccess(ResponseBean data) {
			JsonObject version = GsonUtils.parseJsonObject(data.getBody());
			int versionCode = GsonUtils.getInt(version, "versionCode");
			String url = GsonUtils.getString(version, "url");
			// Example: server versionCode 12 against installed 11, with a non-empty url, deletes
			// older downloads and starts a type 1 download of version 12. An equal or lower
			// version does nothing.
			if (versionCode > DevUtils.getVersionCode(service) && !TextUtils.isEmpty(url)) {
				service.cancelOldDownloads(versionCode);
				service.startDownload(url, 1, versionCode);
			}
		}
	}

	/**
	 * Hands the download's events to the handler: 0 failed, 1 progress (arg1 percent), 2 done.
	 */
	static class DownloadTaskCallback implements DownloadTaskListener {
		private final UpdateService service;

		DownloadTaskCallback(UpdateService service) {
			this.service = service;
		}

		private void send(int what, DownloadTask task, int progress) {
			if (service.handler != null) {
				// Events arriving while the handler is null are dropped.
				service.handler.obtainMessage(what, progress, 0, task).sendToTarget();
			}
		}

		@Override
		public void onError(DownloadTask task, int code) {
			send(0, task, 0);
		}

		@Override
		public void onProgress(DownloadTask task) {
			send(1, task, (int) task.getProgress());
		}

		@Override
		public void onComplete(DownloadTask task) {
			send(2, task, 100);
		}
	}

	/**
	 * The network is back: the screens and this service (which resumes an unfinished download)
	 * hear of it.
	 */
	static class ConnectivityRunnable implements Runnable {
		/**
		 * The receiver argument is unused.
		 */
		ConnectivityRunnable(NetworkChangeReceiver receiver) {
		}

		@Override
		public void run() {
			EventBus.getDefault().post(ConnectivityManager.CONNECTIVITY_ACTION);
		}
	}

	static class UpdateHandler extends Handler {

		WeakReference<UpdateService> serviceRef;

		UpdateHandler(UpdateService service) {
			this.serviceRef = new WeakReference<UpdateService>(service);
		}

		@Override
		public void handleMessage(Message msg) {
			// The weak reference lets the service be collected, and a message arriving after that
			// is ignored.
			if (serviceRef != null && serviceRef.get() != null) {
				UpdateService service = serviceRef.get();
				service.handleDownloadMessage(msg);
			}
		}

	}

	@Override
	public void onDestroy() {
		// The pending version check is cancelled by its request path before the receiver and the
		// EventBus registration are released.
		JieaApplication.cancelRequests("/version/getVersion");//取消版本检测请求
		unregisterReceiver(networkReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		
	}
	public void onEventMainThread(String event){
		if("stop_service_action".equals(event)){
			stopSelf();
		}
		// On reconnect, resumes the first stored download of type at most 2 whose version is newer
		// than the installed one. With no such download, handleExistingDownload gets null and does
		// nothing.
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(event)){
			try {
		        Where<DownloadBean, Integer> where = downloadDao
					.queryBuilder().where();
				where.le("type", 2).and()
				.gt("version", DevUtils.getVersionCode(this));
				DownloadBean download = where.queryForFirst();
				handleExistingDownload(download);
			} catch (Exception e) {
				com.orhanobut.logger.Logger.e(e, "");
			}

	
		}
	}

}
