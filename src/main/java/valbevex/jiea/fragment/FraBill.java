/*
 * Bill list tab of MainActivity. onAttach keeps the host, and onCreateView binds the views and
 * runs initViews, which sets up the list and title bar and calls loadBills. loadBills shows the
 * loading state and asks the server. BillsCallback then builds a BillAdapter whose item taps open
 * the screen that matches the bill's status. The list reloads when the tab is shown again, on
 * login changes and on each RepayEvent from EventBus.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.MainActivity;
import valbevex.jiea.activity.bill.ActBillDetail;
import valbevex.jiea.activity.bill.ActHaveSettle;
import valbevex.jiea.activity.bill.ActRepayDetail;
import valbevex.jiea.activity.bill.OverdueActivity;
import valbevex.jiea.adapter.BaseRecyclerAdapter;
import valbevex.jiea.adapter.BillAdapter;
import valbevex.jiea.model.BilllistBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.statistics.PageStatistics;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import com.alibaba.fastjson.JSON;

/**
 * @description 账单
 */
public class FraBill extends FraBase {

    @Bind(R.id.title_bar_layout) TitleBarLayout titleBarLayout;
    @Bind(R.id.bill_rv) RecyclerView billRecyclerView;
    @Bind(R.id.emptylayout_el) EmptyLayout emptyLayout;
    private View rootView;
    MainActivity actMain;

    /**
     * Replaced on each load. Item taps index into it by position, so it must be the same list the
     * adapter was built from.
     */
    List<BilllistBean> billList;
    BillAdapter billAdapter;
    /**
     * Set from the last tapped bill. applyChannel fills channelName and channelIconRes from it
     * before the intent is built.
     */
    BilllistBean selectedBill;
    String channelName; //渠道款项
     int channelIconRes; //渠道款项icon
    Intent intent = null;


    /**
     * 选中的渠道
     *
     * @param bean
     */
    final void applyChannel(BilllistBean bean) {
        // Every branch takes the name from the bean; only the icon differs. Id 0 gives
        // bill_loancow, id 2 gives bill_loancar, and 1, 3 or any other id gives bill_loanjiea.
        if (bean.getChannelId() == 0) {
            channelName =bean.getChannelName();
            channelIconRes = R.mipmap.bill_loancow;
        } else if (bean.getChannelId() == 1) {
            channelName = bean.getChannelName();
            channelIconRes= R.mipmap.bill_loanjiea;
        } else if (bean.getChannelId() == 2) {
            channelName = bean.getChannelName();
            channelIconRes = R.mipmap.bill_loancar;
        } else if (bean.getChannelId() == 3) {
            channelName = bean.getChannelName();
            channelIconRes = R.mipmap.bill_loanjiea;
        } else{
            channelName = bean.getChannelName();
            channelIconRes= R.mipmap.bill_loanjiea;
        }
    }



    public void initViews() {

        // Vertical linear list, using the host activity as context.
        ABaseLinearLayoutManager billlayoutManager = new ABaseLinearLayoutManager(actMain);
        billlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billRecyclerView.setLayoutManager(billlayoutManager);// 布局管理器。

        titleBarLayout.setTitleText("账单");
        titleBarLayout.titleLeft_bt.setVisibility(View.GONE);
        // The right title text opens the settled-loans screen. loadBills hides it until a list
        // arrives.
        titleBarLayout.rightText_tv.setOnClickListener(new TitleRightClickListener(this));

        emptyLayout.setOnRefreshClick(new BillRefreshListener(this));

        // The first load runs here, inside onCreateView.
        loadBills();
    }

    @Override
    public void onLoginUpdate() {
        loadBills();
    }

    //加载账单
    public void loadBills() {
        // Hidden during each load so the settled link is reachable only after a list comes back.
        // BillsCallback shows it again.
        titleBarLayout.rightText_tv.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getBillList(new BillsCallback(this));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an MainActivity, or this cast throws ClassCastException.
        actMain = (MainActivity) activity;
    }


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Registers for RepayEvent delivery to onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // a container.
        rootView = inflater.inflate(R.layout.fra_bill, null);
        ButterKnife.bind(this, rootView);
        initViews();
        PageStatistics.getInstance(getActivity()).record(FraBill.class.getSimpleName(), "1");//显示账单页
        // Registers for login updates at creation as well as through FraBase's visibility hooks.
        JieaApplication.getInstance().setLoginUpdate(this);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted RepayEvent, so the list refreshes
     * after a repayment event.
     */
    public void onEventMainThread(RepayEvent event) {
        loadBills();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Const.billRefresh is set to 0 on every show or hide, before any reload.
        Const.billRefresh.set(0L);
        if (!hidden) {
            loadBills();
            // The same page key is recorded with "1" when the tab is shown and with "2" when it is
            // hidden.
            PageStatistics.getInstance(getActivity()).record(FraBill.class.getSimpleName(), "1");
        } else {
            PageStatistics.getInstance(getActivity()).record(FraBill.class.getSimpleName(), "2");
        }
    }

    /** The settled loans. */
    static class TitleRightClickListener implements View.OnClickListener {
        private final FraBill fragment;

        TitleRightClickListener(FraBill fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.startActivity(new Intent(fragment.actMain, ActHaveSettle.class));
        }
    }

    static class BillRefreshListener implements View.OnClickListener {
        private final FraBill fragment;

        BillRefreshListener(FraBill fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Retry from emptyLayout's error state.
            fragment.loadBills();
        }
    }

    /**
     * Lists the bills; a tap opens the bill's screen for its state (overdue, to repay, or the
     * loan's detail) with Const.loanId set to it.
     */
    static class BillsCallback implements IDataListener<ResponseBean> {
        private final FraBill fragment;

        BillsCallback(FraBill fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            if (fragment.emptyLayout == null) {
                return;
            }
            // parseArray can return null. The empty check covers both null and an empty list, and
            // the adapter is built in either case.
            fragment.billList = JSON.parseArray(data.getBody(), BilllistBean.class);
            fragment.titleBarLayout.rightText_tv.setText("已结清");
            fragment.titleBarLayout.rightText_tv.setVisibility(View.VISIBLE);
            boolean empty = fragment.billList == null || fragment.billList.isEmpty();
            fragment.emptyLayout.setErrorType(empty ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
            fragment.billAdapter = new BillAdapter(fragment.actMain, fragment.billList, false, false);
            fragment.billAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes billList, the same list this adapter was given.
                    fragment.selectedBill = fragment.billList.get(position);
                    fragment.applyChannel(fragment.selectedBill);
                    // Const.loanId is set before the switch, so whichever screen opens can read
                    // the tapped loan's id.
                    Const.loanId.set(fragment.selectedBill.getLoanId());
                    // Status 8 opens OverdueActivity, 9 and 10 open ActRepayDetail with the status
                    // as extra "loanStatus", and any other status opens ActBillDetail. For
                    // example, a bill with status 10 opens ActRepayDetail carrying loanStatus 10.
                    switch (fragment.selectedBill.getLoanStatus()) {
                        case 8:
                            fragment.intent = new Intent(fragment.actMain, OverdueActivity.class);
                            break;
                        case 9:
                        case 10:
                            fragment.intent = new Intent(fragment.actMain, ActRepayDetail.class);
                            fragment.intent.putExtra("loanStatus", fragment.selectedBill.getLoanStatus());
                            break;
                        default:
                            fragment.intent = new Intent(fragment.actMain, ActBillDetail.class);
                            break;
                    }
                    // Every target screen also gets the channelName that applyChannel set.
                    fragment.intent.putExtra("channelName", fragment.channelName);
                    fragment.startActivity(fragment.intent);
                }
            });
            fragment.billRecyclerView.setAdapter(fragment.billAdapter);
        }

        @Override
        public void onFailure(int code, String msg) {
            if (fragment.emptyLayout != null) {
                // Shows the error state, whose refresh click calls loadBills.
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }
}
