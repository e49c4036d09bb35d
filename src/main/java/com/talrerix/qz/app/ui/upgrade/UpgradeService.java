/*
 * Runs the non-forced APK download in the background and reports it through notifications. A start
 * intent carrying "downloadUrl" shows a progress notification and begins a download whose events
 * return through ServiceDownloadListener. A start intent with installApk true and "apkFilePath",
 * sent when the user taps the completion notification, launches the install. Progress and failure
 * share id Integer.MAX_VALUE, so each replaces the last; completion uses Integer.MAX_VALUE - 1, so
 * canceling the progress notification leaves it in place.
 */
package com.talrerix.qz.app.ui.upgrade;

import valbevex.jiea.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.obbetia.nirvana.common.FileUriUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

import java.io.File;

/**
 * 下载并安装新版本的服务
 */
public class UpgradeService extends Service {

  /**
   * Main-looper handler that ServiceDownloadListener posts every event to.
   */
  Handler mainHandler = new Handler(Looper.getMainLooper());
  NotificationManager notificationManager;
  /**
   * Rebuilt for each notification, so no setting carries over from one state to the next.
   */
  private NotificationCompat.Builder notificationBuilder;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initNotifications();
  }

  @Override
  public void onDestroy() {
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * One intent may carry both extras; the download then starts before the install runs. The return
   * value is Service's default.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (null != intent) {
      if (intent.hasExtra("downloadUrl")) {
        final String downloadUrl = intent.getStringExtra("downloadUrl");
        Logger.d("download : " + downloadUrl);
        startDownload(downloadUrl);
      }

      // apkFilePath must be present here, since new File throws on a null path.
      if (intent.hasExtra("installApk") && intent.getBooleanExtra("installApk", false)) {
        String apkFilePath = intent.getStringExtra("apkFilePath");
        Logger.d("apkFilePath : " + apkFilePath);
        installApk(new File(apkFilePath));
      }
    }
    return super.onStartCommand(intent, 0, 0);
  }

  private void initNotifications() {
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // Notification channels exist only from API 26; creating a channel whose id already exists
    // does not add a second one.
    if (Build.VERSION.SDK_INT >= 26) {
      String id = channelId();
      NotificationChannel channel = new NotificationChannel(id, "应用升级", NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("应用升级");
      channel.enableLights(false);
      channel.enableVibration(false);
      notificationManager.createNotificationChannel(channel);
    }
    mainHandler = new Handler(Looper.getMainLooper());
  }

  private void startDownload(String downloadUrl) {
    // Shows an empty bar on the 0-to-1000 scale before any bytes arrive.
    showProgressNotification(1000, 0);
    ApkDownloader.download(downloadUrl, new ServiceDownloadListener(this));
  }

  /**
   * Not ongoing, so the user can dismiss it; setProgress(0, 0, false) removes the bar. It uses the
   * progress notification's id and so replaces it.
   */
  void showFailedNotification() {
    if (Build.VERSION.SDK_INT >= 26) {
      String id = channelId();
      notificationBuilder = new NotificationCompat.Builder(this, id);
    } else {
      notificationBuilder = new NotificationCompat.Builder(this);
    }

    notificationBuilder.setSmallIcon(R.drawable.logo).setTicker(getString(R.string.app_name)).setOngoing(false).setContentTitle("应用升级");
    notificationBuilder.setContentText("下载失败").setProgress(0, 0, false);
    notificationManager.notify(Integer.MAX_VALUE, notificationBuilder.build());
  }

  /**
   * total and progress share one scale, and callers pass 1000. Example: 999 of 1000 shows a nearly
   * full bar; 1000 of 1000 removes the bar and shows the finished text. Ongoing keeps the
   * notification from being swiped away during the download.
   */
  void showProgressNotification(int total, int progress) {
    if (Build.VERSION.SDK_INT >= 26) {
      String id = channelId();
      notificationBuilder = new NotificationCompat.Builder(this, id);
    } else {
      notificationBuilder = new NotificationCompat.Builder(this);
    }

    notificationBuilder.setSmallIcon(R.drawable.logo).setTicker(getString(R.string.app_name)).setOngoing(true).setContentTitle("应用升级");
    if (progress == total) {
      notificationBuilder.setContentText("下载完成").setProgress(0, 0, false);
    } else {
      notificationBuilder.setContentText("正在下载").setProgress(total, progress, false);
    }
    notificationManager.notify(Integer.MAX_VALUE, notificationBuilder.build());
  }

  /**
   * Tapping restarts this service with installApk true and the file path, which onStartCommand
   * sends to installApk. FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code
   * 0, so the tap carries the newest path.
   */
  void showCompleteNotification(File apkFile) {
    if (Build.VERSION.SDK_INT >= 26) {
      String id = channelId();
      notificationBuilder = new NotificationCompat.Builder(this, id);
    } else {
      notificationBuilder = new NotificationCompat.Builder(this);
    }

    notificationBuilder.setSmallIcon(R.drawable.logo).setTicker(getString(R.string.app_name)).setOngoing(false).setContentTitle("应用升级");
    notificationBuilder.setContentText("下载完成");
    Intent intent = new Intent(this, UpgradeService.class);
    intent.putExtra("installApk", true);
    intent.putExtra("apkFilePath", apkFile.getAbsolutePath());
    PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    notificationBuilder.setContentIntent(pendingIntent);
    notificationManager.notify(Integer.MAX_VALUE - 1, notificationBuilder.build());
  }

  /**
   * Package-based channel id, shared by channel creation and every builder.
   */
  private String channelId() {
    return getPackageName() + ".upgrade";
  }

  /**
   * Without install permission on API 26 and above, opens the permission prompt with the path;
   * otherwise it starts the system installer. NEW_TASK is required because the activity is started
   * from a Service context.
   */
  void installApk(File apkFile) {
    if (Build.VERSION.SDK_INT >= 26) {
      if (!getPackageManager().canRequestPackageInstalls()) {
        RouteRequest request = Router.getInstance().create("/main/installApkPermissionPrompt");
        request.putString("filePath", apkFile.getAbsolutePath());
        request.navigate();
        return;
      }
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    FileUriUtils.setIntentData(this, intent, "application/vnd.android.package-archive", getPackageName() + ".file.provider", apkFile);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }
}
