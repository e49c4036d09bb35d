/*
 * Shows the user's bills in a list, fetches them from the network and opens a screen for a tapped
 * bill. onCreateView binds the views and calls initViews, which sets up the list and title bar and
 * starts the first loadBills. loadBills shows a loading state and asks NetHelper for the repay
 * list. BillListCallback then fills the list or shows the empty or error state. The list is
 * fetched again when a RepayEvent arrives, when the fragment becomes visible or when the empty
 * layout's refresh is tapped. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.MainActivity;
import valbevex.jiea.activity.bill.BillDetailActivity;
import valbevex.jiea.activity.bill.HaveSettleActivity;
import valbevex.jiea.activity.bill.OverdueActivity;
import valbevex.jiea.activity.bill.RepayActivity;
import valbevex.jiea.adapter.BaseRecyclerAdapter;
import valbevex.jiea.adapter.BillAdapter;
import valbevex.jiea.model.BilllistBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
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

public class BillFragment extends BaseFragment {
    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.bill_rv)
    RecyclerView billList;
    @Bind(R.id.emptylayout_el)
    EmptyLayout emptyLayout;
    private View rootView;
    /**
     * Set in onAttach by casting the host, so attaching to any activity other than MainActivity
     * throws ClassCastException; it is the context for the adapter and for every intent.
     */
    MainActivity activity;
    /**
     * Replaced on each successful fetch; item taps index into it, so it must be the list the
     * current adapter was built from.
     */
    List<BilllistBean> bills;
    BillAdapter adapter;
    BilllistBean currentBill;
    String channelName;
    int channelIcon;
    Intent intent = null;

    /**
     * Every branch sets channelName from the bill; only channelIcon depends on the id: 0 gives
     * bill_loancow, 2 gives bill_loancar, and 1, 3 or any other id give bill_loanjiea.
     */
    final void setChannelInfo(BilllistBean bill) {
        if (bill.getChannelId() == 0) {
            channelName = bill.getChannelName();
            channelIcon = R.mipmap.bill_loancow;
        } else if (bill.getChannelId() == 1) {
            channelName = bill.getChannelName();
            channelIcon = R.mipmap.bill_loanjiea;
        } else if (bill.getChannelId() == 2) {
            channelName = bill.getChannelName();
            channelIcon = R.mipmap.bill_loancar;
        } else if (bill.getChannelId() == 3) {
            channelName = bill.getChannelName();
            channelIcon = R.mipmap.bill_loanjiea;
        } else {
            channelName = bill.getChannelName();
            channelIcon = R.mipmap.bill_loanjiea;
        }
    }

    @Override
    public void loadData() {
        loadBills();
    }

    /**
     * Must run after ButterKnife.bind, because every view it touches is a bound field; it hides
     * the title's left button and wires the right text and the refresh action.
     */
    public void initViews() {
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        billList.setLayoutManager(manager);
        titleBarLayout.setTitleText("账单");
        titleBarLayout.titleLeft_bt.setVisibility(View.GONE);
        titleBarLayout.rightText_tv.setOnClickListener(new RightTextClickListener(this));
        emptyLayout.setOnRefreshClick(new BillRefreshListener(this));
        loadBills();
    }

    /**
     * The right text stays hidden from here until a successful response shows it again, so it
     * cannot be tapped while loading or after a failure.
     */
    public void loadBills() {
        titleBarLayout.rightText_tv.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getRepayList(new BillListCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not applied from a
        // container.
        rootView = inflater.inflate(R.layout.fra_bill, null);
        ButterKnife.bind(this, rootView);
        initViews();
        JieaApplication.getInstance().setLoginUpdate(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here nulls the view fields; a network response that arrives later sees
        // emptyLayout as null and is dropped.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted RepayEvent while the fragment is
     * registered, so the list is reloaded without a thread switch.
     */
    public void onEventMainThread(RepayEvent event) {
        loadBills();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The selected loan id is reset to 0 on every hide and every show; the list is reloaded
        // only when the fragment becomes visible.
        Const.loanId.setValue(0L);
        if (!hidden) {
            loadBills();
        }
    }

    /**
     * Lists the bills; a tap opens the bill's screen for its state (overdue, to repay, or the
     * loan's detail) with Const.loanId set to it.
     */
    static class BillListCallback implements IDataListener<ResponseBean> {
        private final BillFragment fragment;

        BillListCallback(BillFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // A response that arrives after onDestroy has unbound the views finds emptyLayout
            // null; without this return, the view calls below would throw NullPointerException.
            if (fragment.emptyLayout == null) {
                return;
            }
            fragment.bills = JSON.parseArray(data.getBody(), BilllistBean.class);
            fragment.titleBarLayout.rightText_tv.setText("已结清");
            fragment.titleBarLayout.rightText_tv.setVisibility(View.VISIBLE);
            // A null result and an empty list both show NODATA; the right text is shown either
            // way.
            if (fragment.bills == null || fragment.bills.isEmpty()) {
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                fragment.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            // A new adapter is built and set on every success, so the rows of an earlier fetch
            // never remain.
            fragment.adapter = new BillAdapter(fragment.activity, fragment.bills, false, false);
            fragment.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    fragment.currentBill = fragment.bills.get(position);
                    fragment.setChannelInfo(fragment.currentBill);
                    // The chosen loan travels through Const.loanId rather than as an intent extra;
                    // only channelName is put on the intent.
                    Const.loanId.set(fragment.currentBill.getLoanId());
                    // Status 8 opens OverdueActivity, 9 and 10 open RepayActivity, and any other
                    // status (for example 3) opens BillDetailActivity.
                    switch (fragment.currentBill.getLoanStatus()) {
                        case 8:
                            fragment.intent = new Intent(fragment.activity, OverdueActivity.class);
                            break;
                        case 9:
                        case 10:
                            fragment.intent = new Intent(fragment.activity, RepayActivity.class);
                            break;
                        default:
                            fragment.intent = new Intent(fragment.activity, BillDetailActivity.class);
                            break;
                    }
                    fragment.intent.putExtra("channelName", fragment.channelName);
                    fragment.startActivity(fragment.intent);
                }
            });
            fragment.billList.setAdapter(fragment.adapter);
        }

        @Override
        public void onFailure(int code, String msg) {
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    /**
     * Attached to the empty layout's refresh action; it simply reruns loadBills on the fragment it
     * holds.
     */
    static class BillRefreshListener implements View.OnClickListener {
        private final BillFragment fragment;

        BillRefreshListener(BillFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.loadBills();
        }
    }

    /**
     * The loans already settled.
     */
    static class RightTextClickListener implements View.OnClickListener {
        private final BillFragment fragment;

        RightTextClickListener(BillFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.startActivity(new Intent(fragment.activity, HaveSettleActivity.class));
        }
    }
}
