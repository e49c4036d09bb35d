/*
 * Shows a loan's overdue bill. On create it reads the channel name, sets up the collapsible top
 * panel and an empty item list, then asks the server for the overdue data of Const.loanId. The
 * callback fills the amount, the days and the item list, then makes the bottom layout visible;
 * that layout stays hidden while loading. Buttons lead to the repay screen, the overdue progress
 * screen, or a bank-card flow that runs a card query, opens a card screen for a result and then
 * changes the card. Incoming RepayEvents either reload the bill or close the screen.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.mine.MyBankCardActivity;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.utils.MToast;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.OverdueAdapter;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.model.OverdueBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.view.DragTopLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.recyclerview.divider.DividerItemDecoration;
import valbevex.jiea.view.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:逾期
 * @Classpath valbevex.jiea.activity.bill.OverdueActivity
 */

public class OverdueActivity   extends BaseActivity  {

    @Bind(R.id.overdue_money_tv)
    TextView overdueMoneyTv;

    @Bind(R.id.overdue_days_tv)
    TextView overdueDaysTv;

    @Bind(R.id.progress_rv)
    RecyclerView progressRv;

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;

    @Bind(R.id.bottom_ly)
    LinearLayout bottomLy;

    @Bind(R.id.drag_layout)
    DragTopLayout dragLayout;

    /**
     * Replaced wholesale on each load. The adapter is rebuilt around the new list rather than
     * notified of changes.
     */
    private List<OverdueBean> overdueItems;

    private OverdueAdapter overdueAdapter;

    private String channelName;

    /**
     * upPeriod and period come from the last loaded bill and stay 0 until one arrives. onClick
     * compares them to pick the repay type.
     */
    private int upPeriod=0;

    private int period=0;


    /**
     * Relies on showLoadingDialog having assigned loadingDialog, since the next line uses it. The
     * dialog is made non-cancelable, so the back key cannot dismiss it while the card query runs.
     */
    private void loadCardInfo(final int type) {
        showLoadingDialog(null, null, null);
        loadingDialog.setCancelable(false);
        NetHelper.queryBankCards(String.valueOf(Const.loanId.get()), new OverdueCardInfoCallback(this, type));
    }

    /**
     * If the dialog is still showing from loadCardInfo it is reused rather than opened a second
     * time. The method then asks the server to switch the loan's card to the given one.
     */
    final void replaceBankCard(long loanId, String card) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            showLoadingDialog(null, null, null);
        }
        NetHelper.changeBankCard(loanId, card, new OverdueReplaceCardCallback(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 followed an empty card list. Once a card has been added, the query runs
        // again, and this time it opens the card screen under request 101 so the user can choose
        // one.
        if (resultCode == RESULT_OK&&requestCode==100) {
            loadCardInfo(0);
        }else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // Expects the card screen to return a BankCardBean under "data"; both the intent and
            // that extra are dereferenced without a check.
            BankCardBean cardBean = (BankCardBean) data.getSerializableExtra("data");
            replaceBankCard(Const.loanId.get(), cardBean.getBankCardNO());
        }
    }

    /***
     * 加载逾期账单
     * @param json
     */
    private void bindOverdueData(JsonObject json) {
        // Example: an overTotalAmt of 1234.5 shows as FormatUtils' money format of 1234.5 followed
        // by 元. Without overDays, the days view keeps its previous text.
        upPeriod=GsonUtils.getInt(json, "upPeriod");
        period=GsonUtils.getInt(json, "period");
        overdueMoneyTv.setText(FormatUtils.formatMoney(GsonUtils.getDouble(json, "overTotalAmt")) + "元");
        if (json.has("overDays")){
            overdueDaysTv.setText(GsonUtils.getInt(json, "overDays")+"");
        }
        // The TypeToken subclass keeps List<OverdueBean> as the target type, which a plain class
        // literal would lose to erasure.
        overdueItems = GsonUtils.getList(json, "item", new OverdueItemListType(this).getType());
        overdueAdapter=new OverdueAdapter(OverdueActivity.this, overdueItems,false,false);
        progressRv.setAdapter(overdueAdapter);


    }

    private void initView(){
        setTitleText(channelName + "账单详情");
        // Example: a 144px title bar plus a 72px status bar on KitKat or later gives a collapse
        // offset of 216px. Older versions use the title bar height alone.
        int height= getResources().getDimensionPixelSize(R.dimen.tilte_bar_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height += DevUtils.getStatusBarHeight(this);
        }
        dragLayout.setCollapseOffset(height);
        dragLayout.findViewById(R.id.top_view).setOnClickListener(new OverdueTopViewClickListener(this));
        dragLayout.listener(new OverdueDragListener(this));

        ABaseLinearLayoutManager recyclerLayoutManager = new ABaseLinearLayoutManager(this);
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        /*添加分割线*/
        progressRv.addItemDecoration(new DividerItemDecoration(this,1));
        progressRv.setLayoutManager(recyclerLayoutManager);

        // An empty list and adapter are set first, so the RecyclerView has something to lay out
        // before the server answers. bindOverdueData swaps in a new adapter later.
        overdueItems = new ArrayList<>();
        overdueAdapter=new OverdueAdapter(OverdueActivity.this, overdueItems,false,false);
        progressRv.setAdapter(overdueAdapter);
        loadOverdueInfo();

    }

    /**
     * 加载逾期信息
     */
    private void loadOverdueInfo(){
        // bottomLy is hidden before every load, including reloads, and only OverdueInfoCallback
        // makes it visible again after binding the data.
        bottomLy.setVisibility(View.GONE);
        showLoadingDialog("/customer/repayOverdue","加载成功",null);
        NetHelper.getOverdueInfo(Const.loanId.get(),new OverdueInfoCallback(this));
    }





    @Override
    public void onSetupExtra() {



    }

    @Override
    @OnClick
    public void onClick(View view) {
        // One handler serves every bound view, and the view id picks the action; ids not listed
        // fall to the empty default.
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.replace_card_tv:
                loadCardInfo(1);
                break;
            /**
             * 还款进度
             */
            case R.id.overdueprocessbtn:
                startActivity(new Intent(this, OverdueProgressActivity.class));
                break;
            /**
             * 立即还款
             */
            case R.id.repaybtn:
                Intent intent=new Intent(this, RepayExecuteActivity.class);
                // A money text that contains the dash placeholder means no amount was bound. In
                // that case RepayExecuteActivity starts with neither the amount nor a repay type.
                if (!overdueMoneyTv.getText().toString().contains("——")){
                    intent.putExtra("data", overdueMoneyTv.getText().toString());
                    // Example: upPeriod 12 and period 12 give repayType 4. upPeriod 3 with period
                    // 12, or both at 0, give 3. These are the same numbers that onEventMainThread
                    // tests.
                    if (upPeriod==period&&period!=0) {
                        intent.putExtra("repayType",4);
                    }else {
                        intent.putExtra("repayType", 3);
                    }
                }
                startActivity(intent);
                break;
            default:
                break;

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_overdue);
        // Binding must come before initView, which reads the bound views. On recreation,
        // channelName is taken from saved state so the title keeps the channel.
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            channelName = getIntent().getStringExtra("channelName");
        } else {
            channelName=savedInstanceState.getString("channelName");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the view fields are null. The network callbacks test for that and skip
        // responses that arrive late.
        ButterKnife.unbind(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("channelName", channelName);
        super.onSaveInstanceState(outState);
    }
    /**
     * Type 3 reloads the bill in place and type 4 closes the screen. Both are ignored once the
     * activity is finishing, and other types do nothing.
     */
    public void onEventMainThread(RepayEvent event) {
        /**
         * 刷新逾期账单
         */
        if (event.getRepayType()==3&&!isFinishing()){
            loadOverdueInfo();
        }
        /**
         * 结束此Activity
         */
        else if (event.getRepayType()==4&&!isFinishing()){
            finish();
        }
    }

    /**
     * The loan's cards: with none, the card screen opens to add one (request 100); else it opens
     * to choose the card to repay from (request 101).
     */
    static class OverdueCardInfoCallback implements IDataListener<ResponseBean> {
        private final OverdueActivity activity;
        private final int type;

        OverdueCardInfoCallback(OverdueActivity activity, int type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // A body that parses to null counts the same as an empty list and leads to request
            // 100.
            List<BankCardBean> cards = JSON.parseArray(data.getBody(), BankCardBean.class);
            Intent intent = new Intent(activity, MyBankCardActivity.class);
            intent.putExtra("int_data", 1);
            activity.startActivityForResult(intent, cards == null || cards.isEmpty() ? 100 : 101);
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }

    static class OverdueReplaceCardCallback implements IDataListener<ResponseBean> {
        private final OverdueActivity activity;

        OverdueReplaceCardCallback(OverdueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            MToast.show("还款银行卡已更换");
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }

    /**
     * Exists only to capture List<OverdueBean> as a generic Type for GsonUtils.getList.
     */
    static class OverdueItemListType extends TypeToken<List<OverdueBean>> {
        OverdueItemListType(OverdueActivity activity) {
        }
    }

    /** A tap on the top view folds it up or out. */
    static class OverdueTopViewClickListener implements View.OnClickListener {
        private final OverdueActivity activity;

        OverdueTopViewClickListener(OverdueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.dragLayout.toggleTopView();
        }
    }

    /** Nothing follows the top view's folding here. */
    static class OverdueDragListener implements DragTopLayout.PanelListener {
        private final OverdueActivity activity;

        OverdueDragListener(OverdueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPanelStateChanged(DragTopLayout.PanelState panelState) {
        }

        @Override
        public void onSliding(float ratio) {
        }
    }

    /** Shows the overdue bill; the repay and card buttons show with it. */
    static class OverdueInfoCallback implements IDataListener<ResponseBean> {
        private final OverdueActivity activity;

        OverdueInfoCallback(OverdueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // bottomLy is null once onDestroy has unbound the views, so a response that arrives
            // after the screen is gone is dropped.
            if (activity.bottomLy == null) {
                return;
            }
            activity.bindOverdueData(GsonUtils.toJsonObject(data.getBody()));
            activity.bottomLy.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(int code, String msg) {
            MToast.show(msg);
        }
    }
}
