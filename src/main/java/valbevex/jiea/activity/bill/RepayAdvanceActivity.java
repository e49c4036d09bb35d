/*
 * Shows what settling a loan early would cost and leads on to paying it. onCreate binds the views,
 * reads loanStatus from the Intent and calls loadData, which lays out the current-period block,
 * disables submit and asks NetHelper for the figures. RepayAdvanceLoadListener fills the text
 * views from the answer and enables submit. onClick then starts RepayExecuteActivity with the
 * total text and repayType 2. onEventMainThread closes the screen when a RepayEvent of type 2 or
 * 11 arrives, and type 2 is what RepayExecuteActivity posts back once a repayment started from
 * here is done.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.MToast;
import com.alibaba.fastjson.JSON;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.RepayAdvanceBean;
import valbevex.jiea.model.RepayEvent;
import valbevex.jiea.net.NetHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RepayAdvanceActivity extends BaseActivity {

    @Bind(R.id.tatalperiod_tv)
    TextView totalPeriodText;
    @Bind(R.id.currentperiodmoney_tv)
    TextView currentPeriodMoney;
    @Bind(R.id.capital_tv)
    TextView capitalText;
    @Bind(R.id.interest_tv)
    TextView interestText;
    @Bind(R.id.servicemoney_tv)
    TextView serviceMoney;
    @Bind(R.id.advancemoney_tv)
    TextView advanceMoney;
    @Bind(R.id.advanccapital_tv)
    TextView advanceCapital;
    @Bind(R.id.interestadvance_tv)
    TextView interestAdvance;
    @Bind(R.id.totalmoney_tv)
    TextView totalMoney;
    @Bind(R.id.current_ll)
    LinearLayout currentLayout;
    @Bind(R.id.residue_ll)
    LinearLayout residueLayout;
    @Bind(R.id.submit_bt)
    Button submitButton;
    RepayAdvanceBean repayAdvanceBean;
    /**
     * Read once in onCreate, and 0 when the Intent has no loanStatus extra; loadData shows the
     * current-period block only for 9.
     */
    int loanStatus;

    public void loadData(){
        if(loanStatus==9){
            currentLayout.setVisibility(View.VISIBLE);

        }else{
            //隐藏当期信息并去掉剩余信息的外边距
            currentLayout.setVisibility(View.GONE);
            // The cast holds only while residue_ll sits inside a LinearLayout. Zeroing its margins
            // lets the remaining block sit flush once the current block is gone.
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) residueLayout.getLayoutParams();
            linearParams.setMargins(0,0,0,0);
            residueLayout.setLayoutParams(linearParams);
        }

        showProgress("/customer/repayAdvance","加载完成",null);
        // Submit stays disabled until RepayAdvanceLoadListener.onSuccess enables it, so a failed
        // request leaves it disabled.
        submitButton.setEnabled(false);
        NetHelper.queryRepayAdvance(
                Const.userId.get(), new RepayAdvanceLoadListener(this)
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
                if(!totalMoney.getText().toString().contains("——")){
                    // The text is passed with its 元 suffix, and RepayExecuteActivity drops the
                    // last character before parsing, so a text such as 100.00元 arrives as 100.00.
                    // Without these extras the next screen starts with amount and repayType 0.
                    intent.putExtra("data", totalMoney.getText().toString());
                    // Type 2 comes back in the RepayEvent that RepayExecuteActivity posts when the
                    // repayment is done, and that event makes onEventMainThread close this screen.
                    intent.putExtra("repayType", 2);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repayadvance);
        ButterKnife.bind(this);
        setTitleText("提前结清");
        loanStatus = getIntent().getIntExtra("loanStatus", 0);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Matches on the event's repay type: 2 is the type this screen sends on, 11 also closes it,
     * and any other type leaves it open.
     */
    public void onEventMainThread(RepayEvent event) {

        if (
                event.getRepayType() == 2 ||
                event.getRepayType() == 11) {

            // The isFinishing check avoids a second finish call while the screen is already
            // closing.
            if (!this.isFinishing()) {
                finish();
            }
        }
    }

    /** Shows what settling now costs; submit opens once it is known. */
    static class RepayAdvanceLoadListener implements IDataListener<ResponseBean> {
        private final RepayAdvanceActivity activity;

        RepayAdvanceLoadListener(RepayAdvanceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // After onDestroy unbinds, all bound fields are null together, so checking
            // submitButton alone is enough to drop an answer that arrives late.
            if (activity.submitButton == null) {
                return;
            }
            RepayAdvanceBean bean = JSON.parseObject(data.getBody(), RepayAdvanceBean.class);
            activity.repayAdvanceBean = bean;
            // With numeric getters, phase 3 and 9 unpaid periods show as 3/12.
            activity.totalPeriodText.setText(bean.getPhase() + "/" + (bean.getPhase() + bean.getUnPayedPeriods()));
            activity.currentPeriodMoney.setText(FormatUtils.formatAmount(bean.getAmount()) + "元");
            activity.capitalText.setText(FormatUtils.formatAmount(bean.getPrincipal()) + "元");
            activity.interestText.setText(FormatUtils.formatAmount(bean.getInterest()) + "元");
            activity.serviceMoney.setText(FormatUtils.formatAmount(bean.getServiceFee()) + "元");
            activity.advanceMoney.setText(FormatUtils.formatAmount(bean.getAdvanceAmount()) + "元");
            activity.advanceCapital.setText(FormatUtils.formatAmount(bean.getAdvancePrincipal()) + "元");
            activity.interestAdvance.setText(FormatUtils.formatAmount(bean.getAdvanceServiceFee()) + "元");
            // This text is what onClick forwards as the amount to pay.
            activity.totalMoney.setText(FormatUtils.formatAmount(bean.getTotalAmount()) + "元");
            activity.submitButton.setEnabled(true);
        }

        @Override
        public void onFailure(int code, String msg) {
            // Only a toast is shown: the views keep their layout text and submit stays disabled.
            MToast.show(msg);
        }
    }
}
