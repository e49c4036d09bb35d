/*
 * Runs the splash screen: it shows a cached or bundled launch image, may show an ad with a
 * three-second countdown, and then routes to "/main/" with either a forwarded view URI or the
 * injected openData. initTitleBar does all the setup and posts timeoutRunnable for 2200 ms. That
 * runnable posts to timeoutLiveData, whose lifecycle-bound observer calls navigateNext. When
 * showSplash's ad image is ready, LaunchImageTarget cancels that timeout, reveals the ad and skip
 * views and starts LaunchCountDownTimer, whose finish also calls navigateNext. Ad and skip clicks
 * cancel the pending timers before navigating, and LaunchNavCallback finishes the activity once
 * the main page is reached.
 */
package com.talrerix.qz.app.ui.launch;

import valbevex.jiea.R;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrerix.qz.main.contract.LaunchPresenter;
import com.talrerix.qz.main.presenter.impl.LaunchPresenterImpl;
import com.talrerix.qz.main.view.LaunchView;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.common.CountDownTimer;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.router.RouteRequest;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 启动页
 */
@Route(path = "/launch/")
public class LaunchActivity extends BaseActivity implements LaunchView, View.OnClickListener {

  /**
   * Set only by showSplash; while it is null, taps on the ad image are ignored.
   */
  private ShowInfoEntity adInfo;
  private ImageView adImageView;
  private LinearLayout skipLayout;
  /**
   * Package-private so LaunchCountDownTimer can write the remaining seconds into it.
   */
  TextView countdownText;
  /**
   * Created only once an ad image is ready, so every use checks it for null first.
   */
  private CountDownTimer countDownTimer;

  /**
   * Fallback payload that openMainPage uses when no URI is forwarded;
   * LaunchActivity$$ARouter$$Autowired reads it from the intent's "openData" extra.
   */
  @Autowired
  String openData;

  private LaunchPresenter<LaunchView> presenter;

  private Handler mHandler = new Handler();
  /**
   * Fires 2200 ms after setup unless it is removed first, which happens when the ad image shows,
   * when the ad is tapped or when the activity is destroyed.
   */
  private Runnable timeoutRunnable = new LaunchTimeoutTask(this);

  /**
   * The timeout goes through LiveData so navigateNext runs only while this activity is at least
   * started; a timeout reached in the background is delivered on return.
   */
  MutableLiveData<Void> timeoutLiveData;

  /**
   * Dark status bar mode with color 0, which as an ARGB int is fully transparent, and light status
   * bar icons turned off.
   */
  @Override
  public ConfigParams createConfigParams() {
    ConfigParams params = super.createConfigParams();
    params.statusBarMode = ConfigParams.StatusBarMode.DARK;
    params.statusBarColor = 0;
    params.lightStatusBar = false;
    return params;
  }

  @Override
  public void onClick(View v) {
    Tracker.getInstance().addClickEvent(v);
    if (v.getId() == R.id.launch_ad_iv) {
      if (adInfo == null) return;
      // Both timers are stopped so that neither one navigates after the ad's own target opens.
      mHandler.removeCallbacks(timeoutRunnable);
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      handleAdClick(adInfo);
    } else if (v.getId() == R.id.launch_ad_skip_layout) {
      // Cancelling keeps onFinish from calling navigateNext a second time.
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      navigateNext();
    }
  }

  @Override
  protected void onDestroy() {
    // Callbacks are removed first so that no timeout, presenter result or countdown tick reaches a
    // destroyed activity.
    mHandler.removeCallbacks(timeoutRunnable);
    if (presenter != null) {
      presenter.detachView();
    }
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.main_res_act_launch;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Left empty so the back key does nothing on the splash screen.
   */
  @Override
  public void onBackPressed() {

  }

  /**
   * Ad links reach the main page as its data. An empty link falls back to normal navigation, and
   * code "SC" wraps the link as a "url" query parameter of "/shop/", so link "a b" becomes
   * "/shop/?url=a%20b". Any other link is parsed directly as a URI.
   */
  private void handleAdClick(ShowInfoEntity ad) {
    String link = ad.getLink();
    if (TextUtils.isEmpty(link)) {
      navigateNext();
      return;
    }

    Uri target;
    if ("SC".equals(ad.getCode())) {
      target = Uri.parse("/shop/").buildUpon()
          .appendQueryParameter("url", link).build();
    } else {
      target = Uri.parse(link);
    }
    openMainPage(target);
  }

  @Override
  protected void initTitleBar(Bundle savedInstanceState) {
    super.initTitleBar(savedInstanceState);
    Router.getInstance().inject(this);
    setTitleBarVisible(false);

    adImageView = (ImageView) findViewById(R.id.launch_ad_iv);
    adImageView.setOnClickListener(this);

    skipLayout = (LinearLayout) findViewById(R.id.launch_ad_skip_layout);
    skipLayout.setOnClickListener(this);

    countdownText = (TextView) findViewById(R.id.launch_ad_countdown_tv);

    // The cached image lives under cacheDir/launchImage; a missing preference name or a missing
    // file selects the bundled drawable instead.
    String fileName = AppPreferences.getString("launch_image", null);
    File file = new File(getApplicationContext().getCacheDir() + "/launchImage" + "/" + fileName);

    ImageView imageView = (ImageView) findViewById(R.id.launch_iv);

    if (TextUtils.isEmpty(fileName) || !file.exists()) {
      // The bundled image bypasses Glide's disk and memory caches, and both branches crossfade
      // over 1000 ms.
      RequestOptions requestOptions = new RequestOptions()
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .skipMemoryCache(true);

      Glide.with(getActivity())
              .load(R.drawable.launch)
              .apply(requestOptions)
              .transition(new DrawableTransitionOptions().crossFade(1000))
              .into(imageView);
    } else {
      RequestBuilder<Drawable> builder = Glide.with(getContext()).load(file);
      builder.transition(new DrawableTransitionOptions().crossFade(1000));
      builder.into(imageView);
    }

    Intent intent = getIntent();
    try {
      // A launcher MAIN intent that reaches an instance which is not the task root means the app's
      // task already exists, so this copy finishes without running the rest of setup; any
      // exception is only logged.
      if (!isTaskRoot()) {
        if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
          if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            finish();
            return;
          }
        }
      }
    } catch (Exception e) {
      Logger.error(e);
    }

    // The timeout is armed before any presenter load, so the screen leaves after 2200 ms even if
    // no ad arrives.
    timeoutLiveData = new MutableLiveData<>();
    timeoutLiveData.observe(this, new LaunchObserver(this));
    mHandler.postDelayed(timeoutRunnable, 2200);

    presenter = new LaunchPresenterImpl();
    presenter.attachView(this);
    // Launches from another app (ACTION_VIEW) skip the launch image and GPS switch loads. Splash and
    // global settings load in both cases.
    if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
      Logger.info("其他应用唤醒app时,不展示首页活动");
    } else {
      presenter.loadLaunchImage();
      presenter.loadGpsSwitch();
    }
    presenter.loadSplashInfo();
    presenter.loadGlobalSettings();
  }

  /**
   * host 为 launch 的 uri 不转发
   *
   * @param uri
   * @return
   */
  private boolean shouldHandleUri(Uri uri) {
    // A null URI also returns false, which sends navigateNext down the openData path.
    return uri != null && !("launch".equals(uri.getHost()));
  }

  /**
   * Reached from the timeout observer, the countdown's finish, the skip button and an ad with no
   * link. The isFinishing check stops a second route once LaunchNavCallback has finished the
   * activity. Only an ACTION_VIEW intent with a forwardable URI passes its data on.
   */
  final void navigateNext() {
    if(isFinishing()){
      return;
    }

    Intent intent = getIntent();
    if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && shouldHandleUri(getIntent().getData())) {
      openMainPage(getIntent().getData());
    } else {
      openMainPage(null);
    }
  }

  /**
   * Null data falls back to openData, which may itself be null. CLEAR_TOP with SINGLE_TOP reuses a
   * main page already in the task instead of stacking a new one.
   */
  private void openMainPage(Uri data) {
    String dataStr;
    if (data == null) {
      dataStr = openData;
    } else {
      dataStr = data.toString();
    }

    RouteRequest request = Router.getInstance().create("/main/");
    request.putString("openData", dataStr);
    request.setTransition(R.anim.push_left_in, R.anim.fade_out);
    request.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    request.navigate(this, new LaunchNavCallback(this));
  }

  /**
   * Stores the ad for taps and loads its URL with DATA disk caching, which keeps the fetched
   * source bytes. The ad and skip views are made visible only in LaunchImageTarget.
   */
  @Override
  public void showSplash(ShowInfoEntity ad) {
    if(isFinishing()){
      return;
    }

    adInfo = ad;

    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA);

    RequestBuilder<Drawable> builder = Glide.with(getActivity()).load(ad.getUrl());
    builder.apply(requestOptions);
    builder.transition(new DrawableTransitionOptions().crossFade(1000));
    builder.into(new LaunchImageTarget(this, adImageView));
  }

  /**
   * Holds the activity weakly so that a pending Glide request does not keep a closed splash screen
   * in memory.
   */
  private static class LaunchImageTarget extends DrawableImageViewTarget {

    private WeakReference<LaunchActivity> activityRef;

    LaunchImageTarget(LaunchActivity activity, ImageView view) {
      super(view);
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
      LaunchActivity activity = this.activityRef.get();
      // A late image for a gone or finishing activity is dropped without touching any views.
      if (activity == null || activity.isFinishing()) return;
      super.onResourceReady(resource, transition);
      // Cancelling the 2200 ms timeout hands the exit over to the three-second countdown.
      activity.mHandler.removeCallbacks(activity.timeoutRunnable);
      activity.skipLayout.setVisibility(View.VISIBLE);
      activity.adImageView.setVisibility(View.VISIBLE);
      activity.startCountDown();
    }
  }

  private void startCountDown() {
    // 3000 ms in total with a 1000 ms interval between ticks.
    countDownTimer = new LaunchCountDownTimer(this, 3000, 1000);
    countDownTimer.start();
  }
}
