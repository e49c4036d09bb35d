/*
 * Shows the current period's repayment for the loan in Const.loanId and passes its amount on to
 * ActRepayExecute. onCreate binds the views and calls loadData, whose request ends in
 * RepayDetailCallback filling in the amounts and due date and then enabling submit. Submit
 * forwards the period amount and the repayType this screen was started with. A RepayEvent of type
 * 1 closes the screen.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.model.RepayDetailBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.FormatUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gartario.libs.utils.DateUtils;

public class ActRepayDetail extends ActBase {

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
    @Bind(R.id.repaydate_tv)
    TextView repayDateText;
    @Bind(R.id.submit_bt)
    Button submitButton;

    /**
     * Last parsed answer; it stays null until the callback runs.
     */
    RepayDetailBean detailBean;

    public void initView() {

    }

    /**
     * Submit is disabled before the request; the answer enables it again.
     */
    public void loadData() {
        submitButton.setEnabled(false);
        startLoading("/customer/repay", "加载完成", null);
        // Reads the shared Const.loanId at call time, the same value that ActRepayAdvance and
        // ActRepayExecute use.
        NetHelper.loadRepayDetail(((Long) Const.loanId.get()).longValue(), new RepayDetailCallback(this));
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.submit_bt:
                Intent intent = new Intent(this, ActRepayExecute.class);
                // When the amount text holds "——", the intent carries no extras, and
                // ActRepayExecute starts with repayAmount 0 and repayType 0.
                if (!currentPeriodMoneyText.getText().toString().contains("——")) {
                    intent.putExtra("data", currentPeriodMoneyText.getText().toString());
                    // Passes on this screen's own "repayType" extra, 0 when it was started without
                    // one. ActRepayExecute later posts that type in a RepayEvent, and only type 1
                    // closes this screen.
                    intent.putExtra("repayType", getIntent().getIntExtra("repayType",0));
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repaydetail);
        ButterKnife.bind(this);
        // loadData must follow bind, since its first step disables submitButton.
        setPageTitle("还款明细");
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void onEventMainThread(RepayEvent event) {
        // Only type-1 events close this screen, and the isFinishing check skips a second finish.
        if (event.getRepayType() == 1 && !ActRepayDetail.this.isFinishing()) {
            finish();
        }
    }

    /** Shows the current period's amounts; submit is enabled once they are in. */
    static class RepayDetailCallback implements IDataListener<ResponseBean> {
        private final ActRepayDetail activity;

        RepayDetailCallback(ActRepayDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // An answer that arrives after finish, or after unbind has nulled submitButton, is
            // dropped, so no view is touched while the screen is going away.
            if (activity.isFinishing() || activity.submitButton == null) {
                return;
            }
            RepayDetailBean bean = JSON.parseObject(data.getBody(), RepayDetailBean.class);
            activity.detailBean = bean;
            activity.currentPeriodText.setText("第" + bean.getPhase() + "期");
            activity.currentPeriodMoneyText.setText(FormatUtils.formatAmount(bean.getAmount()) + "元");
            activity.capitalText.setText(FormatUtils.formatAmount(bean.getPrincipal()) + "元");
            activity.interestText.setText(FormatUtils.formatAmount(bean.getInterest()) + "元");
            activity.serviceMoneyText.setText(FormatUtils.formatAmount(bean.getServiceFee()) + "元");
            activity.repayDateText.setText(DateUtils.formatDate(bean.getDueDate()));
            // Enabling comes last, so submit stays off if parsing or any setText above throws.
            activity.submitButton.setEnabled(true);
        }
    }
}
