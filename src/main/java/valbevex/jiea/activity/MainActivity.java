/*
 * Hosts the four bottom tabs and keeps one fragment per tab in R.id.content_layout. A click
 * reaches onClick, and selectTab then marks the tab icon, records Const.currentPage and shows the
 * fragment. Each fragment is created once and afterwards only hidden or shown. The bill tab first
 * sends signed-out users (Const.userId of -1) to LoginActivity and comes back through
 * onActivityResult. onCreate restores the saved tab, follows a pending push into a detail screen
 * and starts services, while onResume refreshes the update dot and, when signed in, fires three
 * requests whose callbacks fill Const and pageIndex. A second back press within one second closes
 * every activity and records the exit.
 */
package valbevex.jiea.activity;

import valbevex.jiea.ActivityStore;
import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.activity.mine.ActNoticeDetails;
import valbevex.jiea.activity.mine.MessageDetailsActivity;
import valbevex.jiea.fragment.BaseFragment;
import valbevex.jiea.fragment.BillFragment;
import valbevex.jiea.fragment.CommunityFragment;
import valbevex.jiea.fragment.HomeFragment;
import valbevex.jiea.fragment.MineFragment;
import valbevex.jiea.model.AccountInfoBean;
import valbevex.jiea.model.CustomerInfoBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.push.PushAlisaHandler;
import valbevex.jiea.service.StatisticsService;
import valbevex.jiea.service.UpdateService;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.statistics.LaunchAndExitStatistics;
import valbevex.jiea.utils.statistics.UIOperationStatistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;


public class MainActivity extends BaseActivity {
    /**
     * Request code for the LoginActivity started from the bill tab; onActivityResult matches it to
     * open that tab after a successful login.
     */
    private static final int requestCodeLogin = 10001;
    /**
     * Holds the "count" value from the getMessageCount reply, set by MessageCountCallback and read
     * through getPageIndex; it stays 0 until that reply arrives.
     */
    int pageIndex;

    @Bind(R.id.mine_point_iv)
    ImageView minePointIv;

    /**
     * Time in ms of the last back press that showed the toast; it starts at 0, so the first press
     * always only shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Tab fragments keyed by tab layout id and filled lazily by showTabFragment; a present key
     * means that fragment was already added to the container.
     */
    private Map<Integer, Fragment> fragments;
    private Fragment currentFragment;
    /**
     * Layout id of the tab on screen; onClick ignores clicks on it and onSaveInstanceState saves
     * it. Its initial 0 matches no tab, so the first selectTab always runs.
     */
    private int currentTabId;
    /**
     * These are icon ids, not the layout ids that clicks carry; their order (home, bill,
     * community, mine) is the index updateTabSelection uses.
     */
    private int[] tabIds = new int[]{R.id.tab_home_iv, R.id.tab_bill_iv, R.id.tab_community_iv, R.id.tab_mine_iv};
    private List<View> tabViews = new ArrayList<>();

    /**
     * Records only for bill (when signed in) and mine (with a code that depends on sign-in state);
     * home and community record nothing. onClick calls this even when the bill click only led to
     * login.
     */
    private void trackTabStatistics(int tabId) {
        switch (tabId) {
            case R.id.tab_bill_layout:
                if ((long) Const.userId.get() != -1) {
                    UIOperationStatistics.getInstance(this).record("1", "29");
                }
                break;
            case R.id.tab_mine_layout:
                if ((long) Const.userId.get() != -1) {
                    UIOperationStatistics.getInstance(this).record("1", "30");
                } else {
                    UIOperationStatistics.getInstance(this).record("1", "28");
                }
                break;
        }
    }

    /**
     * Hides the current fragment, then in the same transaction adds next to content_layout the
     * first time or shows it again later, so each tab fragment keeps its state while hidden.
     * commitAllowingStateLoss lets the switch go through even after the activity's state has been
     * saved.
     */
    private void showFragment(Fragment next, boolean shouldAdded) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) transaction.hide(currentFragment);
        if (shouldAdded) {
            transaction.add(R.id.content_layout, next);
        } else {
            transaction.show(next);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = next;
    }

    @OnClick({R.id.tab_home_layout, R.id.tab_bill_layout, R.id.tab_community_layout, R.id.tab_mine_layout})
    @Override
    public void onClick(View v) {
        // Reselecting the tab already shown does nothing, so there is no duplicate transaction and
        // no duplicate statistics record.
        if (currentTabId != v.getId()) {
            int tabId = v.getId();
            selectTab(tabId);
            trackTabStatistics(tabId);
        }
    }

    private void selectTab(int tabId) {
        switch (tabId) {
            case R.id.tab_home_layout:
                updateTabSelection(0);
                Const.currentPage.set(0);
                break;
            case R.id.tab_bill_layout:
                // A signed-out user is sent to login and the method returns before
                // showTabFragment, so currentTabId and the visible fragment stay unchanged. The
                // bill tab opens from onActivityResult after login succeeds, and this case never
                // sets Const.currentPage.
                if ((long) Const.userId.get() == -1) {
                    startActivityForResult(new Intent(this, LoginActivity.class), requestCodeLogin);
                    return;
                } else {
                    updateTabSelection(1);
                }
                break;
            case R.id.tab_community_layout:
                updateTabSelection(2);
                Const.currentPage.set(2);
                break;
            case R.id.tab_mine_layout:
                updateTabSelection(3);
                Const.currentPage.set(3);
                break;
            // Any unknown id highlights home; showTabFragment still stores the fragment under that
            // id, and createFragment gives it a HomeFragment.
            default:
                updateTabSelection(0);
                Const.currentPage.set(0);
                break;
        }
        showTabFragment(tabId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only a RESULT_OK from login reaches this, so a cancelled login leaves the
                // previous tab in place.
                case requestCodeLogin:
                    selectTab(R.id.tab_bill_layout);
                    break;
            }
        }
    }

    private void showTabFragment(int tabId) {
        boolean shouldAdded = false;
        // Example: the first bill selection finds no entry, creates a BillFragment, stores it and
        // adds it; later selections reuse it and only show it.
        Fragment nextFragment = fragments.get(tabId);
        if (nextFragment == null) {
            shouldAdded = true;
            nextFragment = createFragment(tabId);
            fragments.put(tabId, nextFragment);
        }
        showFragment(nextFragment, shouldAdded);
        currentTabId = tabId;
    }

    private void updateTabSelection(int index) {
        // Exactly one icon ends up selected; index 1, for example, selects the bill icon and
        // clears the other three.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == index) {
                tabViews.get(i).setSelected(true);
            } else {
                tabViews.get(i).setSelected(false);
            }
        }
    }

    private Fragment createFragment(int tabId) {
        Fragment fragment;
        switch (tabId) {
            case R.id.tab_home_layout:
                fragment = new HomeFragment();
                break;
            case R.id.tab_bill_layout:
                fragment = new BillFragment();
                break;
            case R.id.tab_community_layout:
                fragment = new CommunityFragment();
                break;
            case R.id.tab_mine_layout:
                fragment = new MineFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        return fragment;
    }

    /**
     * Initializer.init runs before its handler is fetched, and DelayedStartTask is posted to run
     * 3000 ms after this call.
     */
    private void startDelayedTask() {
        com.gartario.libs.init.Initializer.init(1);
        com.gartario.libs.init.Initializer.getHandler().postDelayed(new DelayedStartTask(this), 3000);
    }


    public void initTabViews() {
        for (int tabId : tabIds) {
            View tab = findViewById(tabId);
            tabViews.add(tab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pager);
        ButterKnife.bind(this);
        fragments = new HashMap<>();
        // Tab fragments restored by the system are dropped; selectTab below adds fresh ones.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null && restored.getId() == R.id.content_layout) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commit();
        }
        Const.isAppRunning.set(true);
        // tabViews must be filled before the first selectTab below, since updateTabSelection walks
        // that list.
        initTabViews();
        startDelayedTask();
        ((JieaApplication) getApplication()).startLocation();
        if (savedInstanceState != null) {
            // The saved id still goes through selectTab, so a saved bill tab with the user now
            // signed out opens login instead.
            currentTabId = savedInstanceState.getInt("currTabId");
            selectTab(currentTabId);
        } else {
            selectTab(R.id.tab_home_layout);
        }
        // An int_data extra of 102 switches to the bill tab after the default tab is shown, with
        // the same login check.
        if (getIntent().getIntExtra("int_data", 0) == 102) {
            selectTab(R.id.tab_bill_layout);
        }
        // A pending push opens its detail screen: type 1 only when signed in, type 2 always, and
        // any other type opens nothing. The message id is passed in the int_data extra.
        if (Const.isHasPush.get()) {
            Intent intent = null;
            if (Const.pushType.get() == 1 && Const.userId.get() != -1) {
                intent = new Intent(MainActivity.this, MessageDetailsActivity.class);
            } else if (Const.pushType.get() == 2) {
                intent = new Intent(MainActivity.this, ActNoticeDetails.class);
            }
            if (intent != null) {
                intent.putExtra("int_data", (Serializable) Const.messageId.get());
                startActivity(intent);
            }
        }
        ShareSDK.initSDK(this);
        startService(new Intent(this, UpdateService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the current fragment is released, and the cast requires that fragment to be a
        // BaseFragment.
        ButterKnife.unbind(this);
        // Push state is reset both here and in finish.
        Const.resetPushState();
        if (currentFragment != null) {
            BaseFragment baseFragment = (BaseFragment) currentFragment;
            baseFragment.release();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Requests the message count; MessageCountCallback stores the reply in pageIndex.
     */
    private void loadUserInfo() {
        NetHelper.getMessageCount(new MessageCountCallback(this));
    }

    /**
     * Requests customer info; CustomerInfoCallback copies it into Const.
     */
    private void loadMessageCount() {
        NetHelper.getCustomerInfo(new CustomerInfoCallback(this));
    }

    @Override
    public void onEventMainThread(String message) {
        // loginout_action returns to the home tab, which also moves off the bill tab that needs a
        // login. hasNewVersion shows the dot at once instead of waiting for the next onResume.
        if ("loginout_action".equals(message)) {
            selectTab(R.id.tab_home_layout);
        } else if ("hasNewVersion".equals(message)) {
            minePointIv.setVisibility(View.VISIBLE);
        }
    }

    private void loadAccountStatus() {
        NetHelper.getAccountInfo(new AccountInfoCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dot follows Const.hasNewVersion on every resume, so it also hides again once the
        // flag is cleared.
        if (Const.hasNewVersion.get()) {
            minePointIv.setVisibility(View.VISIBLE);
        } else {
            minePointIv.setVisibility(View.GONE);
        }
        // These requests run on every resume while signed in, so the values in Const are refreshed
        // after returning from another screen.
        if ((long) Const.userId.get() != -1) {
            loadMessageCount();
            loadAccountStatus();
            loadUserInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with the last toast at 4200 ms, a press at 5000 ms (800 ms later) exits. A
            // press at 5700 ms (1500 ms later) only shows the toast again and starts a new window.
            if (System.currentTimeMillis() - lastBackPressTime > 1000L) {
                lastBackPressTime = System.currentTimeMillis();
                MToast.showToast("连续点击两次返回按钮退出");
            } else {
                // The exit path stops the executor, finishes all activities and posts
                // stop_service_action. It then records the run duration as now minus
                // Const.launchTime; launch at 10000 and exit at 70000 gives 60000.
                com.gartario.libs.init.Initializer.getExecutor().shutdown();
                ActivityStore.finishAll();
                EventBus.getDefault().post("stop_service_action");
                long launchTime = Const.launchTime.get();
                launchTime = System.currentTimeMillis() - launchTime;
                LaunchAndExitStatistics.getInstance(this).recordAppExit(1, Const.launchTime.get(), launchTime);
                LogUtils.logInfo("pb", "埋点 应用退出 ： "+this.getClass().getSimpleName()+"  launchTime : " + Const.launchTime.get() + "   runnDuration : " + launchTime);

            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Both back-key branches return true, so the key is consumed and the default back handling
        // never runs from here.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This is written under the key "currTabId" that onCreate reads back.
        outState.putInt("currTabId", currentTabId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        Const.resetPushState();
        super.finish();
    }

    /**
     * Keeps the number of unread messages; the mine tab shows its dot when there are some.
     */
    static class MessageCountCallback implements IDataListener<ResponseBean> {
        private final MainActivity activity;

        MessageCountCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The body is parsed as JSON and "count" is read; fastjson's getIntValue gives 0 when
            // the key is absent.
            activity.pageIndex = JSON.parseObject(data.getBody()).getIntValue("count");
        }
    }

    /**
     * Stores the customer's data in Const.
     */
    static class CustomerInfoCallback implements IDataListener<ResponseBean> {
        private final MainActivity activity;

        CustomerInfoCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            CustomerInfoBean info = JSON.parseObject(data.getBody(), CustomerInfoBean.class);
            Const.userMobile.set(info.getMobile());
            // A null id number or name is stored as an empty string, while mobile, source and the
            // password flags are stored as returned.
            Const.idNo.set(info.getIdNo() == null ? "" : info.getIdNo());
            Const.realName.set(info.getRealName() == null ? "" : info.getRealName());
            Const.source.set(info.getSource());
            Const.isPassword.set(info.getIsPassword());
            Const.isDealPassword.set(info.getIsDealPassword());
        }
    }

    /**
     * Stores the customer's credit and account amounts in Const.
     */
    static class AccountInfoCallback implements IDataListener<ResponseBean> {
        private final MainActivity activity;

        AccountInfoCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            AccountInfoBean info = JSON.parseObject(data.getBody(), AccountInfoBean.class);
            // Amounts pass through FormatUtils.formatAmount before being stored, while the two
            // credit scores are stored unformatted.
            Const.account.set(FormatUtils.formatAmount(info.getAccount()));
            Const.creditAmount.set(FormatUtils.formatAmount(info.getCreditAmount()));
            Const.useAmount.set(FormatUtils.formatAmount(info.getUseAmount()));
            Const.encashmentAmount.set(FormatUtils.formatAmount(info.getEncashmentAmount()));
            Const.consumeAmount.set(FormatUtils.formatAmount(info.getConsumeAmount()));
            Const.minAvailableQuotaCash.set(FormatUtils.formatAmount(info.getMinAvailableQuotaCash()));
            Const.creditScore.set(info.getCreditScore());
            Const.totalCreditScore.set(info.getTotalCreditScore());
        }
    }

    /**
     * Starts, once the home screen is up, the upload of the statistics and the push alias.
     */
    static class DelayedStartTask implements Runnable {
        private final MainActivity activity;

        DelayedStartTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The task runs 3000 ms after being posted, so it skips its work if the activity is
            // already finishing by then.
            if (activity.isFinishing()) {
                return;
            }
            activity.startService(new Intent(activity, StatisticsService.class));
            PushAlisaHandler aliasHandler = new PushAlisaHandler();
            aliasHandler.post(aliasHandler.aliasTask);
        }
    }
}
