/*
 * Hosts the bottom-tab main screen with four tab slots. Home, loan and mine are fragments kept in
 * one container, while shop opens a separate route. selectTab is the single entry for switching:
 * it requires login for the loan tab, then updates the tab icons, shows or creates the fragment
 * and applies the status bar theme. initTitleBar picks the first tab, creates the presenter and
 * either posts delayed init or shows the privacy dialog. The presenter reports back through
 * MainView, and red points refresh on each resume.
 */
package com.talrerix.qz.app.ui.main;

import valbevex.jiea.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.app.ui.home.HomeFragment;
import com.talrerix.qz.app.ui.loan.NewLoanListFragment;
import com.talrerix.qz.app.ui.main.dialog.PrivacyAgreementDialog;
import com.talrerix.qz.app.ui.main.model.ToggleState;
import com.talrerix.qz.app.ui.uc.MineFragment;
import com.talrerix.qz.main.contract.MainPresenter;
import com.talrerix.qz.main.presenter.impl.MainPresenterImpl;
import com.talrerix.qz.main.view.MainView;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.EnableEnum;
import com.obbetia.nirvana.base.constant.ShopUrlEnum;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.base.model.EmptyModel;
import com.obbetia.nirvana.base.event.ExitAppEvent;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.data.net.entity.response.RenMaiWindowInfoEntity;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/", extras = 2)
public class MainActivity extends BaseActivity implements MainView, View.OnClickListener {

    /**
     * onActivityResult matches this code to continue to the loan tab after a successful login.
     */
    private static final int REQUEST_CODE_LOGIN = 1222;
    /**
     * Bundle key under which the current tab index survives recreation.
     */
    private static final String SAVE_TAB_INDEX = "tabIndex";

    private long lastBackPressTime;
    /**
     * Holds fragments by tab index, filled lazily by showTabFragment. It starts empty after
     * recreation, so restored fragments are found again through their tag.
     */
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    private Fragment currentFragment;
    /**
     * -1 means no tab has been shown yet, and onSaveInstanceState saves nothing in that state.
     */
    private int currentTabIndex = -1;
    // 红点
    private ImageView mineRedPointView;
    private ImageView loanRedPointView;
    // 人脉窗口
    private ViewGroup renMaiWindowLayout;
    private TextView renMaiTextView;

    /**
     * The three id arrays are index-aligned: position i in each is the same tab. That position is
     * also the index used by selectTab, createFragment and the click tags, with 0 home, 1 shop, 2
     * loan and 3 mine.
     */
    private int tabIconIds[] = new int[]{
            R.id.tab_home_iv,
            R.id.tab_shop_iv,
            R.id.tab_loan_iv,
            R.id.tab_mine_iv
    };
    private int tabLayoutIds[] = new int[]{
            R.id.tab_home_layout,
            R.id.tab_shop_layout,
            R.id.tab_loan_layout,
            R.id.tab_mine_layout
    };
    private int tabSelectorIds[] = new int[]{
            R.drawable.tab_selector_home,
            R.drawable.tab_selector_shop,
            R.drawable.tab_selector_loan,
            R.drawable.tab_selector_mine
    };
    private List<View> tabViews = new ArrayList<>();

    private String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    MainPresenter<MainView> presenter;
    RenMaiWindowInfoEntity renMaiWindowInfo;

    /**
     * Runs after switchFragment. For 0, 2 and 3 its status bar therefore overrides the light white
     * bar that switchFragment applies, and any other index keeps that light bar. Index 1 never
     * reaches this method because selectTab returns early for it.
     */
    private void applyTabTheme(int index) {
        setTitleBarVisible(false);
        switch (index) {
            case 0:
                setTitle(getString(R.string.home));
                setStatusBar(ConfigParams.StatusBarMode.DARK, getResources().getColor(R.color.blue), true);
                break;
            case 2:
                setTitle(getString(R.string.my_loan));
                setStatusBar(ConfigParams.StatusBarMode.LIGHT, getResources().getColor(R.color.white), true);
                break;
            case 3:
                setTitle(getString(R.string.user_center));
                setStatusBar(ConfigParams.StatusBarMode.LIGHT, getResources().getColor(R.color.white), true);
                break;
        }
    }

    /**
     * Finds the fragment in three steps. It checks the cache, then the fragment manager by tag,
     * which recovers fragments restored after recreation, and finally creates a new fragment
     * marked for adding. currentTabIndex must be set before switchFragment because the add uses it
     * as the tag.
     */
    private void showTabFragment(int index) {
        Fragment fragment;
        boolean isNew = false;
        fragment = fragmentCache.get(index);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
            if (fragment != null) {
                fragmentCache.put(index, fragment);
            }
        }
        if (fragment == null) {
            fragment = createFragment(index);
            fragmentCache.put(index, fragment);
            isNew = true;
        }
        this.currentTabIndex = index;
        switchFragment(fragment, isNew);
    }

    /**
     * Marks only the icon at index as selected. An index outside 0 to 3 leaves every icon
     * unselected.
     */
    private void selectTabView(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == index) {
                tabViews.get(i).setSelected(true);
            } else {
                tabViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * Must run before selectTab, which reads tabViews and the click tags set here.
     */
    private void initViews2() {
        mineRedPointView = findViewById(R.id.mine_point_iv);
        loanRedPointView = findViewById(R.id.loan_point_iv);
        renMaiWindowLayout = findViewById(R.id.renmai_window_layout);
        renMaiTextView = findViewById(R.id.renmai_text_tv);
        TextView gotoRenMaiTV = findViewById(R.id.renmai_goto_tv);
        gotoRenMaiTV.setOnClickListener(new RenMaiClickListener(this));
        for (int i = 0; i < tabIconIds.length; i++) {
            ImageView iconIV = findViewById(tabIconIds[i]);
            iconIV.setImageResource(tabSelectorIds[i]);
            tabViews.add(iconIV);
        }
        // 标签页点击时以tag中的下标切换
        for (int i = 0; i < tabLayoutIds.length; i++) {
            View tabLayout = findViewById(tabLayoutIds[i]);
            tabLayout.setOnClickListener(this);
            tabLayout.setTag(i);
        }
    }

    /**
     * Each red point is visible only while the user store reports its key. This runs on every
     * resume and on each EmptyModel event.
     */
    private void refreshRedPoints() {
        // 个人中心
        if (UserInfoStore.isInUserSet("3")) {
            mineRedPointView.setVisibility(View.VISIBLE);
        } else {
            mineRedPointView.setVisibility(View.GONE);
        }
        // 我的贷款
        if (UserInfoStore.isInUserSet("2")) {
            loanRedPointView.setVisibility(View.VISIBLE);
        } else {
            loanRedPointView.setVisibility(View.GONE);
        }
    }

    /**
     * Two presses within one second exit. A press more than 1000 ms after the last recorded one
     * only records the time and shows a toast; because the field starts at 0, the first press
     * always does this. Example: presses at 5000 and 5600 ms are 600 apart, so the second posts
     * ExitAppEvent and finishes. A gap of exactly 1000 also exits, since the test is strictly
     * greater.
     */
    private boolean handleExitPress() {
        if (System.currentTimeMillis() - lastBackPressTime > TimeUnit.SECONDS.toMillis(1)) {
            lastBackPressTime = System.currentTimeMillis();
            showToast(getString(R.string.tip_app_exit));
            return false;
        }
        EventBus.getDefault().post(new ExitAppEvent());
        finish();
        return true;
    }

    private void applyLightStatusBar() {
        setStatusBar(ConfigParams.StatusBarMode.LIGHT, Color.WHITE, true);
    }

    private void showStartupDialog() {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
        dialog.setResultCallback(new PrivacyDecisionCallback(this, dialog));
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_res_act_main;
    }

    @Override
    protected void initViews() {
        // presenter is assigned only in initTitleBar, so that method must have run before this
        // one.
        presenter.getVersion();
    }

    @Override
    public ConfigParams createConfigParams() {
        ConfigParams params = new ConfigParams();
        params.lightStatusBar = false;
        params.statusBarColor = 0;
        params.statusBarMode = ConfigParams.StatusBarMode.DARK;
        return params;
    }

    @SuppressLint("CheckResult")
    final void onDelayedInit() {
    }

    public boolean isRenMaiWindowVisible() {
        return renMaiWindowLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_LOGIN == requestCode && resultCode == RESULT_OK) {
            selectTab(2);
            if (!UserInfoStore.isRealNameVerified()) {
                RouteRequest request = Router.getInstance().create("/web/");
                request.putString("url", WebUrlEnum.CREDIT_BASE_INFO.getUrl());
                request.navigate(getActivity());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called; exiting is left to handleExitPress.
        handleExitPress();
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // The index comes from the tag set in initViews2. Tapping the tab that is already shown
        // does nothing.
        Integer index = (Integer) v.getTag();
        if (currentTabIndex != index) {
            selectTab(index);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String extraUrl = intent.getStringExtra("NTeRQWvye18AkPd6G");
        if (!TextUtils.isEmpty(extraUrl)) {
            Uri uri = Uri.parse(extraUrl);
            String tabIndex = uri.getQueryParameter("index");
            if (!TextUtils.isEmpty(tabIndex)) {
                selectTab(Integer.parseInt(tabIndex));
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("openData"))){
            String openData = intent.getStringExtra("openData");
            Router.getInstance().create(Uri.parse(openData)).navigate(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPointEvent(EmptyModel model) {
        refreshRedPoints();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadPopup();
        if (TokenManager.hasToken()) {
            presenter.loadBanner();
            presenter.loadRedPoints();
        } else {
            renMaiWindowLayout.setVisibility(View.GONE);
        }
        refreshRedPoints();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentTabIndex != -1) {
            outState.putInt(SAVE_TAB_INDEX, currentTabIndex);
        }
    }

    /**
     * Indices 2 and 3 get their own fragments; every other index, including 0, gets HomeFragment.
     */
    private Fragment createFragment(int index) {
        Fragment fragment;
        switch (index) {
            case 2:
                fragment = new NewLoanListFragment();
                break;
            case 3:
                fragment = new MineFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        return fragment;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        super.initTitleBar(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent && !TextUtils.isEmpty(intent.getStringExtra("openData"))) {
            String openData = intent.getStringExtra("openData");
            Router.getInstance().create(Uri.parse(openData)).navigate(getActivity());
        }

        MyApplication.getInstance().setAppReady(true);
        setTitleBarVisible(false);
        initViews2();
        if (null == savedInstanceState) {
            String tabIndex = null;
            if (getIntent().hasExtra("NTeRQWvye18AkPd6G")) {
                Uri extraUri = Uri.parse(getIntent().getStringExtra("NTeRQWvye18AkPd6G"));
                tabIndex = extraUri.getQueryParameter("index");
            } else if (getIntent().getData() != null) {
                tabIndex = getIntent().getData().getQueryParameter("index");
            }
            if (TextUtils.isEmpty(tabIndex)) {
                selectTab(0);
            } else {
                selectTab(Integer.parseInt(tabIndex));
            }
        } else {
            selectTab(savedInstanceState.getInt(SAVE_TAB_INDEX));
        }
        presenter = new MainPresenterImpl<>();
        presenter.attachView(this);
        if (AppPreferences.getPrivacyAgreement() == EnableEnum.YES.getStatus()) {
            getWindow().getDecorView().postDelayed(new MainPostInitTask(this), 260L);
        } else {
            showStartupDialog();
        }
    }

    /**
     * Index 2 without a token opens login for a result instead, first falling back to tab 0 when
     * nothing is shown yet. Index 1 only opens the shop route and leaves the current tab selected.
     * Any other index updates icons, then fragment, then theme, in that order.
     */
    public void selectTab(int index) {
        // 贷款页需要登录
        if (index == 2 && !TokenManager.hasToken()) {
            if (currentFragment == null) {
                selectTab(0);
            }
            Router.getInstance().create("/login/").navigate(this, REQUEST_CODE_LOGIN);
            return;
        }
        // 商城页单独打开
        if (index == 1) {
            RouteRequest request = Router.getInstance().create("/shop/");
            request.putString("url", ShopUrlEnum.SHOP_HOME.getUrl());
            request.navigate(this);
            return;
        }
        selectTabView(index);
        showTabFragment(index);
        applyTabTheme(index);
    }

    /**
     * Hides the current fragment, then adds target under the current tab's tag, or shows it if it
     * was added before. commitAllowingStateLoss lets this run after state was saved, but the
     * change is then missing from that saved state.
     */
    private void switchFragment(Fragment target, boolean isAdd) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (isAdd) {
            ft.add(R.id.content_layout, target, String.valueOf(currentTabIndex));
        } else {
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
        currentFragment = target;
        applyLightStatusBar();
    }

    @Override
    public void showRenMaiWindow(RenMaiWindowInfoEntity windowInfo) {
        this.renMaiWindowInfo = windowInfo;
        ToggleState state = new ToggleState();
        state.enabled = windowInfo.isFlag();
        EventBus.getDefault().post(state);
        renMaiWindowLayout.setVisibility(windowInfo.isFlag() ? View.VISIBLE : View.GONE);
        if (windowInfo.isFlag()) {
            renMaiTextView.setText(windowInfo.getText());
        }
    }
}
