/*
 * Shows the bill of the current period and leads on to paying it. onCreate binds the views and
 * calls loadData, which disables submit and asks NetHelper for the bill. RepayDetailLoadListener
 * fills in the amounts and the due date and then enables submit. onClick starts
 * RepayExecuteActivity with the shown amount and the repayType this screen was opened with. A
 * RepayEvent of type 1 closes the screen.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.MToast;
import com.alibaba.fastjson.JSON;
import com.gartario.libs.utils.DateUtils;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.RepayDetailBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.net.NetHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RepayDetailActivity extends BaseActivity {


    @Bind(R.id.currentperiodmoney_tv)
    TextView currentPeriodMoney;
    @Bind(R.id.capital_tv)
    TextView capitalText;
    @Bind(R.id.interest_tv)
    TextView interestText;
    @Bind(R.id.servicemoney_tv)
    TextView serviceMoney;
    @Bind(R.id.repaydate_tv)
    TextView repayDate;
    @Bind(R.id.submit_bt)
    Button submitButton;
    /**
     * Null until the first successful answer arrives.
     */
    RepayDetailBean repayDetailBean;

    public void initViews() {

    }

    public void loadData() {
        // Disabled before the request, so submit cannot be used until the amounts are shown.
        submitButton.setEnabled(false);
        showProgress("/customer/repay", "加载完成", null);
        NetHelper.queryRepayDetail(
                Const.userId.get(), new RepayDetailLoadListener(this)
        );
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                this.finish();
                break;
            case R.id.submit_bt:

                //跳转到还款页面
                Intent intent = new Intent(this,RepayExecuteActivity.class);
                //金额为占位符时不传递还款金额
                if(!currentPeriodMoney.getText().toString().contains("——")){

                    // The 元 suffix stays on the text, and RepayExecuteActivity strips the last
                    // character before parsing.
                    intent.putExtra("data", currentPeriodMoney.getText().toString());
                    // Forwards this screen's own repayType extra, or 0 when it is absent;
                    // RepayExecuteActivity posts that value back in its RepayEvent.
                    intent.putExtra("repayType", getIntent().getIntExtra("repayType", 0));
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
        setTitleText("还款明细");
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void onEventMainThread(RepayEvent event) {
        // Only type 1 closes this screen, so it closes after a payment only when it was opened
        // with repayType 1.
        if (event.getRepayType() == 1) {
            if (!this.isFinishing()) {
                finish();
            }
        }
    }

    /** Shows the current period's bill; submit opens once it is known. */
    static class RepayDetailLoadListener implements IDataListener<ResponseBean> {
        private final RepayDetailActivity activity;

        RepayDetailLoadListener(RepayDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // currentPeriodMoney is null once onDestroy has unbound the views, so an answer
            // arriving later is dropped.
            if (activity.currentPeriodMoney == null) {
                return;
            }
            RepayDetailBean bean = JSON.parseObject(data.getBody(), RepayDetailBean.class);
            activity.repayDetailBean = bean;
            activity.currentPeriodMoney.setText(FormatUtils.formatAmount(bean.getAmount()) + "元");
            activity.capitalText.setText(FormatUtils.formatAmount(bean.getPrincipal()) + "元");
            activity.interestText.setText(FormatUtils.formatAmount(bean.getInterest()) + "元");
            activity.serviceMoney.setText(FormatUtils.formatAmount(bean.getServiceFee()) + "元");
            activity.repayDate.setText(DateUtils.formatDate(bean.getDueDate(), ""));
            activity.submitButton.setEnabled(true);
        }

        @Override
        public void onFailure(int code, String msg) {
            // A failure only toasts, and submit stays disabled from loadData.
            MToast.show(msg);
        }
    }
}
