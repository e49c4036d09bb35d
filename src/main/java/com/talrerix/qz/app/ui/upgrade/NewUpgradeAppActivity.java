/*
 * Shows the upgrade dialog with a version title and a hint list, read from the intent on first
 * start or from saved state after that. For a forced upgrade the cancel button is hidden, and
 * confirm downloads inside the dialog; ActivityDownloadListener posts progress, error and install
 * steps back through mHandler. Otherwise confirm passes the URL to UpgradeService and closes the
 * dialog. The downloading flag is set in beginDownload and cleared by the error and install
 * runnables; while it is set, back presses do nothing.
 */
package com.talrerix.qz.app.ui.upgrade;

import valbevex.jiea.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.event.ExitAppEvent;
import com.obbetia.nirvana.common.FileUriUtils;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.widget.NumberProgressBar;
import com.obbetia.nirvana.widget.UpgradeHintView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/newUpgradeApp/")
public class NewUpgradeAppActivity extends BaseActivity
    implements View.OnClickListener {

  private TextView titleTv;
  NumberProgressBar progressBar;
  UpgradeHintView hintLayout;
  private TextView cancelTv;
  TextView ensureTv;
  TextView failTv;
  /**
   * True while a forced download runs; onBackPressed ignores presses while it is set.
   */
  boolean downloading;
  private boolean forceUpgrade;
  /**
   * Time of the last back press that showed the exit toast; used to detect a second press.
   */
  private long lastBackPressTime;
  private String downloadUrl;
  private String upgradeHints;
  private String version;
  private ArrayList<String> upgradeHintsList;
  /**
   * Handler that download callbacks post to, because they arrive off the UI thread.
   */
  Handler mHandler = new Handler(Looper.getMainLooper());

  /**
   * On API 26 and above without install permission, passes the file path to the permission prompt
   * screen instead. Otherwise it starts the system installer with a file-provider URI.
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

  private void exitActivity() {
    finish();
    overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
  }

  /**
   * Set before the request starts, so back presses are ignored until the error or install runnable
   * clears the flag.
   */
  private void beginDownload() {
    downloading = true;
    ApkDownloader.download(downloadUrl, new ActivityDownloadListener(this));
  }

  @Override
  public void onBackPressed() {
    // For a forced, idle upgrade, a second press within one second of the toast exits the app.
    // Example: presses at 0 ms and 700 ms exit; presses at 0 ms and 1500 ms both show the toast.
    // Because lastBackPressTime starts at 0, the first press always shows the toast.
    if (forceUpgrade) {
      if (!downloading) {
        if (System.currentTimeMillis() - lastBackPressTime > TimeUnit.SECONDS.toMillis(1)) {
          lastBackPressTime = System.currentTimeMillis();
          showToast(getString(R.string.tip_app_exit));
        } else {
          org.greenrobot.eventbus.EventBus.getDefault().post(new ExitAppEvent());
          finish();
        }
      }
    } else {
      exitActivity();
    }
  }

  @Override
  public ConfigParams createConfigParams() {
    // A transparent status bar and a translucent black background give the dialog-style look over
    // the previous screen.
    ConfigParams params = super.createConfigParams();
    params.statusBarColor = Color.TRANSPARENT;
    params.lightStatusBar = false;
    params.backgroundColor = getResources().getColor(R.color.translucent_black_55);
    return params;
  }

  @Override
  public void onClick(View v) {
    Tracker.getInstance().addClickEvent(v);
    switch (v.getId()) {
      case R.id.cancel_tv:
        exitActivity();
        break;
      case R.id.ensure_tv:
        // The progress views replace the button and failure text, which resets the dialog the same
        // way for a first try and for a retry after ErrorRunnable.
        if (forceUpgrade) {
          progressBar.setVisibility(View.VISIBLE);
          hintLayout.setVisibility(View.VISIBLE);
          failTv.setVisibility(View.GONE);
          ensureTv.setVisibility(View.GONE);
          beginDownload();
        } else {
          // Optional upgrades download in the background service with notifications, so the dialog
          // closes right away.
          Intent intent = new Intent(getContext(), UpgradeService.class);
          intent.putExtra("downloadUrl", downloadUrl);
          getContext().startService(intent);
          exitActivity();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("forceUpgrade", forceUpgrade);
    outState.putString("downloadUrl", downloadUrl);
    outState.putString("upgradeHints", upgradeHints);
    outState.putString("version", version);
    outState.putStringArrayList("upgradeHintsList", upgradeHintsList);
  }

  @Override
  protected void initTitleBar(Bundle savedInstanceState) {
    super.initTitleBar(savedInstanceState);
    // The extras' keys and the keys written in onSaveInstanceState must stay in step, or recreated
    // dialogs lose their data.
    if (null == savedInstanceState) {
      forceUpgrade = getIntent().getBooleanExtra("forceUpgrade", false);
      downloadUrl = getIntent().getStringExtra("downloadUrl");
      upgradeHints = getIntent().getStringExtra("upgradeHints");
      upgradeHintsList = getIntent().getStringArrayListExtra("upgradeHintsList");
      version = getIntent().getStringExtra("version");
    } else {
      forceUpgrade = savedInstanceState.getBoolean("forceUpgrade");
      downloadUrl = savedInstanceState.getString("downloadUrl");
      upgradeHints = savedInstanceState.getString("upgradeHints");
      upgradeHintsList = savedInstanceState.getStringArrayList("upgradeHintsList");
      version = savedInstanceState.getString("version");
    }

    titleTv = (TextView) findViewById(R.id.title_tv);
    setTitleBarVisible(false);

    cancelTv = (TextView) findViewById(R.id.cancel_tv);
    titleTv = (TextView) findViewById(R.id.title_tv);
    cancelTv.setOnClickListener(this);

    ensureTv = (TextView) findViewById(R.id.ensure_tv);
    failTv = (TextView) findViewById(R.id.fail_tv);
    ensureTv.setOnClickListener(this);

    hintLayout = (UpgradeHintView) findViewById(R.id.hint_layout);
    progressBar = (NumberProgressBar) findViewById(R.id.progress_bar);
    progressBar.setVisibility(View.GONE);

    if (forceUpgrade) {
      cancelTv.setVisibility(View.GONE);
    }
    titleTv.setText(version + "版本更新啦！");
    hintLayout.setData(upgradeHintsList);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.upg_res_act_new_upgrade_app;
  }

}
