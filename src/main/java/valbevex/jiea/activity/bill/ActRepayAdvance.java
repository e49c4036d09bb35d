/*
 * Shows an early-settlement quote for the loan whose id Const.loanId holds, then hands its total
 * on to ActRepayExecute. onCreate binds the views, reads loanStatus from the intent and calls
 * loadData, which sends the request; RepayAdvanceCallback then fills the text views from the
 * parsed RepayAdvanceBean and enables submit. Submit opens ActRepayExecute with the shown total
 * and repay type 2. A RepayEvent of type 2, which that screen posts after paying, closes this one.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.model.RepayAdvanceBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.FormatUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

public class ActRepayAdvance extends ActBase {
    @Bind(R.id.tatalperiod_tv)
    TextView totalPeriodText;
    @Bind(R.id.currentperiod_tv)
    TextView currentPeriodText;
    @Bind(R.id.currentperiodmoney_tv)
    TextView currentPeriodMoneyText;
    @Bind(R.id.capital_tv)
    TextView capitalText;
    @Bind(R.id.interest_tv)
    TextView interestText;
    @Bind(R.id.servicemoney_tv)
    TextView serviceMoneyText;
    @Bind(R.id.advancemoney_tv)
    TextView advanceMoneyText;
    @Bind(R.id.advanccapital_tv)
    TextView advanceCapitalText;
    @Bind(R.id.interestadvance_tv)
    TextView interestAdvanceText;
    @Bind(R.id.totalmoney_tv)
    TextView totalMoneyText;
    @Bind(R.id.unpayadvance_tv)
    TextView unpayAdvanceText;
    @Bind(R.id.current_ll)
    LinearLayout currentLayout;
    @Bind(R.id.residue_ll)
    LinearLayout residueLayout;
    @Bind(R.id.submit_bt)
    Button submitButton;

    /**
     * Last parsed quote, set by the callback; it stays null until the answer arrives.
     */
    RepayAdvanceBean advanceBean;
    /**
     * Read from the "loanStatus" intent extra, 0 when absent; only the value 9 keeps the
     * current-period block visible.
     */
    int loanStatus;

    public void initView() {

    }

    public void loadData() {
        // With loanStatus 9 the current-period block shows. Any other value, including the default
        // 0, hides it.
        if (loanStatus == 9) {
            currentLayout.setVisibility(View.VISIBLE);
        } else {
            currentLayout.setVisibility(View.GONE);
            // The cast needs residueLayout's parent to be a LinearLayout, or it throws
            // ClassCastException. All four margins are set to zero and reapplied through
            // setLayoutParams so the layout is redone.
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) residueLayout.getLayoutParams();
            layoutParam.setMargins(0,0,0,0);
            residueLayout.setLayoutParams(layoutParam);
        }

        startLoading("/customer/repayAdvance", "加载完成", null);
        // Submit is disabled before the request; the answer enables it again.
        submitButton.setEnabled(false);

        // Const.loanId must hold a non-null Long, or the cast or unboxing throws.
        NetHelper.loadRepayAdvance(((Long) Const.loanId.get()).longValue(), new RepayAdvanceCallback(this));
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Both ids reach this method through the binder's debouncing listeners.
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.submit_bt:
                Intent intent = new Intent(this, ActRepayExecute.class);
                // When the total still holds "——", the intent goes without "data" and "repayType",
                // and ActRepayExecute keeps repayAmount 0 and repayType 0.
                if (!totalMoneyText.getText().toString().contains("——")) {
                    // The text keeps its "元" suffix, and ActRepayExecute drops the last character
                    // before parsing, so "1200.00元" becomes 1200.0 there.
                    intent.putExtra("data", totalMoneyText.getText().toString());//传递还款的总金额
                    intent.putExtra("repayType", 2);//提前结清
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repayadvance);
        // Binding must follow setContentView so the views exist, and must precede loadData, which
        // uses currentLayout, residueLayout and submitButton.
        ButterKnife.bind(this);
        setPageTitle("提前结清");
        // loanStatus has to be set before loadData reads it.
        loanStatus = getIntent().getIntExtra("loanStatus", 0);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields; an answer that arrives later then stops at the
        // callback's null check.
        ButterKnife.unbind(this);
    }

    /**
     * EventBus calls this for each posted RepayEvent while the activity is registered.
     * ActRepayExecute posts its own repayType after a repayment, so only a type-2 repayment closes
     * this screen. The isFinishing check avoids finishing twice.
     */
    public void onEventMainThread(RepayEvent event) {
        if (event.getRepayType() == 2 && !ActRepayAdvance.this.isFinishing()) {
            finish();
        }
    }

    /** Shows the amounts of the early settlement; submit is enabled once they are in. */
    static class RepayAdvanceCallback implements IDataListener<ResponseBean> {
        private final ActRepayAdvance activity;

        RepayAdvanceCallback(ActRepayAdvance activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // After onDestroy totalPeriodText is null, so a late answer returns here before it
            // touches any view.
            if (activity.totalPeriodText == null) {
                return;
            }
            RepayAdvanceBean bean = JSON.parseObject(data.getBody(), RepayAdvanceBean.class);
            activity.advanceBean = bean;
            // Shows the current phase over the total count of periods; for example, phase 3 with 9
            // unpaid periods gives "3/12".
            activity.totalPeriodText.setText(bean.getPhase() + "/" + (bean.getPhase() + bean.getUnPayedPeriods()));
            activity.currentPeriodText.setText("第" + bean.getPhase() + "期");
            activity.currentPeriodMoneyText.setText(FormatUtils.formatAmount(bean.getAmount()) + "元");
            activity.capitalText.setText(FormatUtils.formatAmount(bean.getPrincipal()) + "元");
            activity.interestText.setText(FormatUtils.formatAmount(bean.getInterest()) + "元");
            activity.serviceMoneyText.setText(FormatUtils.formatAmount(bean.getServiceFee()) + "元");
            activity.advanceMoneyText.setText(FormatUtils.formatAmount(bean.getAdvanceAmount()) + "元");
            activity.advanceCapitalText.setText(FormatUtils.formatAmount(bean.getAdvancePrincipal()) + "元");
            activity.interestAdvanceText.setText(FormatUtils.formatAmount(bean.getAdvanceServiceFee()) + "元");
            activity.unpayAdvanceText.setText(bean.getUnPayedPeriods() + "期");
            activity.totalMoneyText.setText(FormatUtils.formatAmount(bean.getTotalAmount()) + "元");
            // Enabled only as the last step, so if parsing or any setText above throws, submit
            // stays off.
            activity.submitButton.setEnabled(true);
        }
    }
}
