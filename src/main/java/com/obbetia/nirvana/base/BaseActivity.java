package com.obbetia.nirvana.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.model.NetRequestHolder;
import com.obbetia.nirvana.common.ScreenUtils;
import com.obbetia.nirvana.common.StatusBarUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.widget.AppTitleBar;
import com.obbetia.nirvana.widget.XLoadView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen that wraps every subclass layout in act_base, which adds the title bar, load view
 * and background, and tracks pause and resume.
 */
public abstract class BaseActivity extends AppCompatActivity implements lib.mvp.base.core.BaseView {

    private FrameLayout contentContainer;
    private XLoadView loadView;
    private ActivityLifecycleHelper lifecycleHelper;
    private AppTitleBar titleBar;
    private View rootView;
    /**
     * Main-looper handler, so the screenshot observers' callbacks run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenshotObserver internalMediaObserver;
    private ScreenshotObserver externalMediaObserver;

    /**
     * Needs rootView, so it may only run after act_base is set in onCreate.
     */
    private void applyConfigParams() {
        ConfigParams params = createConfigParams();
        rootView.setBackgroundColor(params.backgroundColor);
        setStatusBar(params.statusBarMode, params.statusBarColor, params.lightStatusBar);
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }

    public AppTitleBar getTitleBar() {
        return titleBar;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public ConfigParams createConfigParams() {
        return new ConfigParams();
    }

    protected void initViews() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void initData() {
    }

    public void showLoadView() {
        if (loadView != null) {
            loadView.showEmpty();
        }
    }

    @Override
    public void showLoading() {
        if (loadView != null) {
            loadView.showLoading();
        }
    }

    public void showError() {
        if (loadView != null) {
            loadView.showError();
        }
    }

    @Override
    public void hideLoading() {
        if (loadView != null) {
            loadView.hide();
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showToast(this, text);
    }

    @Override
    public void showToast(@StringRes int resId) {
        ToastUtils.showToast(this, resId);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideSoftInputIfNeeded(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void setTitle(@NonNull String title) {
        if (titleBar != null) {
            titleBar.setTitleText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setCustomDensity(this);
        // Calls super to skip the setContentView override below, which would need contentContainer
        // before it exists.
        super.setContentView(R.layout.act_base);
        rootView = findViewById(R.id.root);
        contentContainer = findViewById(R.id.app_content);
        loadView = findViewById(R.id.base_load_view);
        loadView.setOnRefreshClick(new ActivityClickListener(this));

        // Runs before the subclass layout is added, so the status bar and background are set
        // first.
        applyConfigParams();

        // Goes through the override, so the layout ends up inside app_content instead of replacing
        // act_base.
        setContentView(getLayoutId());

        // Runs after the content is added, so a title bar in either act_base or the subclass
        // layout can be found.
        initTitleBar(savedInstanceState);
        initViews();
        lifecycleHelper = ActivityLifecycleHelper.create(this);
    }
    /**
     * 初始化titleBar, 如果扩展act_base布局, 可以重写此方法自定义初始化
     */
    protected void initTitleBar(Bundle bundle) {
        titleBar = findViewById(R.id.app_title_bar_id);
        if (titleBar != null) {
            titleBar.setLeftImageBtnClickListener(new FinishClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        if (lifecycleHelper != null) {
            lifecycleHelper.onDestroy();
        }
        // Hides the load view so it is not left showing as the screen goes away.
        hideLoading();
        super.onDestroy();
    }


    /**
     * Sticky, so a NetRequestHolder posted before this page registered is still delivered in
     * onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public boolean onLoginEvent(NetRequestHolder holder) {

        RequestInfo info = holder.getRequest();
        if (info != null) {
            String source = info.getSource();
            String pageName = getPageName();
            // The == test also matches when both are null; otherwise equals decides. Only the page
            // named as the request's source removes the sticky event, so other pages still receive
            // it.
            if (source == pageName || (pageName != null && pageName.equals(source))) {
                org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(holder);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        Tracker.getInstance().addActivityPauseEvent(this);
        super.onPause();
        MobclickAgent.onPause(this);
        // Observers are registered only while the page is resumed; onResume registers them again.
        unregisterMediaObservers();
        if (lifecycleHelper != null) {
            lifecycleHelper.onPause();
        }
    }

    @Override
    protected void onResume() {
        Tracker.getInstance().addActivityResumeEvent(this);
        super.onResume();
        MobclickAgent.onResume(this);
        if (lifecycleHelper != null) {
            lifecycleHelper.onResume();
        }
        // Registered last, once the page is resumed. Each onResume registers anew and onPause
        // undoes it.
        registerMediaObservers();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky login event; onStop undoes it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Old content is removed first, so each call replaces views instead of stacking them.
        contentContainer.removeAllViews();
        // attachToRoot is false so the container builds the layout params, then the view is added
        // once.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, contentContainer, false);
        contentContainer.addView(contentView);
    }

    @Override
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    public void setTitleBarVisible(boolean visible) {
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void hideSoftInputIfNeeded(MotionEvent event) {
        // Only a finger-down decides; later move and up events pass straight through.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        try {
            View v = getCurrentFocus();
            if (v != null && (v instanceof EditText)) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                // Example: an EditText at (100, 200) sized 300x50 keeps the keyboard for touches
                // with 100 < x < 400 and 200 < y < 250; its exact edges count as outside.
                int left = l[0], top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // 点击的是输入框区域，保留点击EditText的事件
                    return;
                } else {
                    // Turning focusability off clears focus; touch-mode focusability is then
                    // restored so a later tap can focus the field again.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(true);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        } catch (Throwable e) {
            // Any error here is logged and swallowed so touch dispatch still goes on.
            Logger.error(e);
        }
    }


    private void registerMediaObservers() {
        // Observers are built once and reused for every register and unregister pair.
        if (internalMediaObserver == null) {
            internalMediaObserver = new ScreenshotObserver(this, handler);
        }

        if (externalMediaObserver == null) {
            externalMediaObserver = new ScreenshotObserver(this, handler);
        }

        getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalMediaObserver);
        getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalMediaObserver);
    }

    private void unregisterMediaObservers() {
        if (internalMediaObserver != null) {
            getContentResolver().unregisterContentObserver(internalMediaObserver);
        }
        if (externalMediaObserver != null) {
            getContentResolver().unregisterContentObserver(externalMediaObserver);
        }
    }

    /**
     * @param statusBarMode  Status Bar显示模式(DARK,LIGHT)
     * @param statusBarColor Status Bar颜色
     */
    public void setStatusBar(BaseActivity.ConfigParams.StatusBarMode statusBarMode, @ColorInt int statusBarColor, boolean lightStatusBar) {
        StatusBarUtils.setLightMode(this, lightStatusBar);
        // Setting the window status bar color needs Lollipop or later; older versions only get the
        // StatusBarUtils calls.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(statusBarColor);
        }
        // Only LIGHT also applies the color through StatusBarUtils; DARK relies on the window
        // color alone.
        if (statusBarMode == BaseActivity.ConfigParams.StatusBarMode.LIGHT) {
            StatusBarUtils.setStatusBarColor(getWindow(), statusBarColor);
        }
    }

    /**
     * Defaults returned by createConfigParams; subclasses return their own instance to change
     * them.
     */
    public static class ConfigParams {
        @ColorInt
        public int statusBarColor = android.graphics.Color.WHITE;
        public int backgroundColor = Color.parseColor("#F2F6F8");
        public StatusBarMode statusBarMode = StatusBarMode.LIGHT;
        public boolean lightStatusBar = true;

        public static enum StatusBarMode {
            DARK, LIGHT
        }
    }
}
