/*
 * Shows a loan's repayment schedule. onCreate reads the channel name, sets up the collapsible top
 * panel and requests the repayment details of Const.loanId. The callback passes the JSON to
 * bindRepayDetail, which fills the amount, term and monthly views, picks which button layout shows
 * from the loan status, and builds one pager page for each year of items. Buttons open the
 * early-repayment or repay-detail screens, or run the same card query, card screen and card change
 * flow as the overdue screen. Incoming RepayEvents close, reload or move on from this screen.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.mine.MyBankCardActivity;
import valbevex.jiea.model.RepayProcessItemBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.utils.MToast;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import java.util.Comparator;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.RepaymentPagerAdapter;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.model.RepayProcessBean;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.view.DragTopLayout;
import valbevex.jiea.view.PagerSlidingTabStrip;
import valbevex.jiea.view.TitleBarLayout;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description:还款
 * @Classpath valbevex.jiea.activity.bill.RepayActivity
 */
public class RepayActivity extends BaseActivity {

    @Bind(R.id.applyMoney_tv)
    TextView applyMoneyTv;

    @Bind(R.id.applyMonth_tv)
    TextView applyMonthTv;

    @Bind(R.id.applyPerMonth_tv)
    TextView applyPerMonthTv;

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Bind(R.id.list_vp)
    ViewPager listVp;

    @Bind(R.id.twobtn)
    LinearLayout twobtn;

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;

    @Bind(R.id.onebtn)
    LinearLayout onebtn;

    @Bind(R.id.drag_layout)
    DragTopLayout dragLayout;

    private String channelName;

    private RepaymentPagerAdapter repayPagerAdapter;

    /**
     * upPeriod and period hold the last loaded counts and stay 0 until details arrive. They pick
     * repayType 5 or 1 for RepayDetailActivity.
     */
    private int upPeriod=0;

    private int period=0;

    //借款状态
    private int loanStatus;



    /**
     * The loading dialog is made non-cancelable before the card query starts. This relies on
     * showLoadingDialog having assigned loadingDialog.
     */
    private void loadCardInfo(final int type) {
        showLoadingDialog(null, null, null);
        loadingDialog.setCancelable(false);
        NetHelper.queryBankCards(String.valueOf(Const.loanId.get()), new RepayCardInfoCallback(this, type));
    }


    /**
     * Skips a second dialog when one is still showing from the card query, then asks the server to
     * switch the card for the given loan.
     */
    final void replaceBankCard(long loanId, String card) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            showLoadingDialog(null, null, null);
        }
        NetHelper.changeBankCard(loanId, card, new RepayReplaceCardCallback(this));

    }


    private void initView() {
        setTitleText(channelName + "账单详情");
        // Example: a 144px title bar plus a 72px status bar on KitKat or later gives a 216px
        // collapse offset. Earlier versions use the title bar height alone.
        int height= getResources().getDimensionPixelSize(R.dimen.tilte_bar_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height += DevUtils.getStatusBarHeight(this);
        }
        dragLayout.setCollapseOffset(height);
        dragLayout.findViewById(R.id.top_view).setOnClickListener(new RepayTopViewClickListener(this));
        dragLayout.listener(new RepayDragListener(this));


    }

    /**
     * Expects the body to hold upPeriod, period, loanStatus, amount, perAmount and an items object
     * keyed by year. Each call replaces the stored counts and status that onClick and
     * onEventMainThread read later.
     */
    public void bindRepayDetail(JsonObject json) {
        upPeriod=GsonUtils.getInt(json, "upPeriod");
        period=GsonUtils.getInt(json, "period");
        loanStatus=GsonUtils.getInt(json, "loanStatus");
        // A status of 0 leaves both button layouts as the layout file set them. Status 9 shows
        // twobtn and hides onebtn, and any other nonzero status does the reverse.
        if (loanStatus!=0){
            if (loanStatus==9){
                twobtn.setVisibility(View.VISIBLE);
                onebtn.setVisibility(View.GONE);
            }else{
                twobtn.setVisibility(View.GONE);
                onebtn.setVisibility(View.VISIBLE);
            }
        }
        // Example: upPeriod 3 and period 12 show as 3/12. Both amounts are formatted without a
        // unit.
        applyMonthTv.setText(GsonUtils.getInt(json, "upPeriod") + "/" + GsonUtils.getInt(json, "period"));
        applyMoneyTv.setText(FormatUtils.formatMoney(GsonUtils.getDouble(json, "amount")) + "");
        applyPerMonthTv.setText(FormatUtils.formatMoney(GsonUtils.getDouble(json, "perAmount")) + "");
        // Each key of items becomes one page. The key string is the year, and its array becomes
        // the page's item list, typed through RepayProcessItemListType.
        Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject("items").entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = entrySet.iterator();
        ArrayList<RepayProcessBean> loanList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            RepayProcessBean loanProcessBean = new RepayProcessBean();
            loanProcessBean.setYear(entry.getKey().toString());
            Type type = new RepayProcessItemListType(this).getType();
            loanProcessBean.setProcessItemList(GsonUtils.fromJson(entry.getValue().toString(), type));
            loanList.add(loanProcessBean);
        }
        // Sorting by the year strings puts the earliest year on the first tab, whatever the key
        // order in the JSON.
        Collections.sort(loanList, new RepayProcessComparator(this));
        // A fresh adapter replaces the old one on every reload.
        repayPagerAdapter = new RepaymentPagerAdapter(getSupportFragmentManager(), this, loanList);
        listVp.setAdapter(repayPagerAdapter);
        tabs.setViewPager(listVp);
    }


    public  void loadRepayDetails(){
        showLoadingDialog("/customer/getRepayDetails","加载完成",null);
        NetHelper.getRepayDetails(Const.loanId.get(),new RepayDetailsCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 followed an empty card list, so the query runs again; with a card now added,
        // it opens the chooser under request 101. Request 101 returns the chosen BankCardBean
        // under "data".
        if (resultCode == RESULT_OK&&requestCode==100) {
            loadCardInfo(0);
        }else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            BankCardBean cardBean = (BankCardBean) data.getSerializableExtra("data");
            replaceBankCard(Const.loanId.get(), cardBean.getBankCardNO());
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_left_btn:
                finish();
                break;
            case R.id.replace_card_tv:
                loadCardInfo(1);
                break;
            /**
             * 提前还款
             */
            case R.id.advance_tv:
            case R.id.advance_repay_tv:
                Intent intent=new Intent(this,RepayAdvanceActivity.class);
                // Passes along whatever status the last load set, or 0 if no details have arrived
                // yet.
                intent.putExtra("loanStatus", loanStatus);
                startActivity(intent);
                break;
            /**
             * 还款
             */
            case R.id.repay_tv:
                Intent repayIntent=new Intent(this, RepayDetailActivity.class);
                // Example: upPeriod 12 and period 12 give repayType 5. upPeriod 3 with period 12,
                // or both at 0, give 1.
                if (upPeriod==period&&period!=0) {
                    repayIntent.putExtra("repayType",5);
                }else {
                    repayIntent.putExtra("repayType",1);
                }
                startActivity(repayIntent);
                break;

        }
    }



    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.act_repayment);
        ButterKnife.bind(this);
        // On recreation, channelName comes from saved state so the title keeps the channel.
        // Binding comes first because initView reads dragLayout.
        if (saved == null) {
            channelName = getIntent().getStringExtra("channelName");
        } else {
            channelName=saved.getString("channelName");
        }
        initView();
        // The detail request starts only after binding, so the views it fills already exist.
        loadRepayDetails();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which RepayDetailsCallback checks in order to drop late
        // responses.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("channelName", channelName);
        super.onSaveInstanceState(outState);
    }

    /**
     * Types 5 and 2 close the screen and type 1 reloads it. Each branch is skipped once the
     * activity is finishing, and types not listed do nothing.
     */
    public void onEventMainThread(RepayEvent event) {
        /**
         * 结束此页面
         */
        if ((event.getRepayType()==5||event.getRepayType()==2)&&!isFinishing()){
            finish();
        }
        /**
         * 刷新此页面
         */
        else if (event.getRepayType() == 1&&!isFinishing() ){
            loadRepayDetails();

        }else if (event.getRepayType()==11&&!isFinishing()){
            // Type 11 opens RepayDetailActivity with the same repayType rule as the repay button:
            // 5 when the counts match and are nonzero, else 1.
            Intent intent=new Intent(this, RepayDetailActivity.class);
            if (upPeriod==period&&period!=0) {
                intent.putExtra("repayType",5);
            }else {
                intent.putExtra("repayType",1);
            }
            startActivity(intent);
        }
    }

    /**
     * The loan's cards: with none, the card screen opens to add one (request 100); else it opens
     * to choose the card to repay from (request 101).
     */
    static class RepayCardInfoCallback implements IDataListener<ResponseBean> {
        private final RepayActivity activity;
        private final int type;

        RepayCardInfoCallback(RepayActivity activity, int type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // A body that parses to null counts as no cards and leads to request 100.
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

    static class RepayReplaceCardCallback implements IDataListener<ResponseBean> {
        private final RepayActivity activity;

        RepayReplaceCardCallback(RepayActivity activity) {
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

    /** A tap on the top view folds it up or out. */
    static class RepayTopViewClickListener implements View.OnClickListener {
        private final RepayActivity activity;

        RepayTopViewClickListener(RepayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.dragLayout.toggleTopView();
        }
    }

    /** Nothing follows the top view's folding here. */
    static class RepayDragListener implements DragTopLayout.PanelListener {
        RepayDragListener(RepayActivity activity) {
        }

        @Override
        public void onPanelStateChanged(DragTopLayout.PanelState panelState) {
        }

        @Override
        public void onSliding(float ratio) {
        }
    }

    /**
     * Carries List<RepayProcessItemBean> as a generic Type so that Gson can build typed items for
     * each year.
     */
    static class RepayProcessItemListType extends TypeToken<List<RepayProcessItemBean>> {
        RepayProcessItemListType(RepayActivity activity) {
        }
    }

    /** Years in order, earliest first. */
    static class RepayProcessComparator implements Comparator<RepayProcessBean> {
        RepayProcessComparator(RepayActivity activity) {
        }

        @Override
        public int compare(RepayProcessBean a, RepayProcessBean b) {
            // Compares the year strings: "2016" sorts before "2017", but years of unequal length
            // would not follow numeric order.
            return a.getYear().compareTo(b.getYear());
        }
    }

    static class RepayDetailsCallback implements IDataListener<ResponseBean> {
        private final RepayActivity activity;

        RepayDetailsCallback(RepayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // applyMoneyTv is null once onDestroy has unbound the views, so a response that
            // arrives after the screen is gone is dropped.
            if (activity.applyMoneyTv == null) {
                return;
            }
            activity.bindRepayDetail(GsonUtils.toJsonObject(data.getBody()));
        }

        @Override
        public void onFailure(int code, String msg) {
            // A failure only shows the message, and the views keep whatever they held before.
            MToast.show(msg);
        }
    }
}
