/*
 * Screen for drawing out the available amount. On create it loads the account info; if the
 * drawable amount reaches the minimum, it sets a slider from that minimum to the amount and
 * fetches the periods. The periods are drawn as tappable chips, with the first one selected.
 * Withdraw looks up the product id for the selected period and submits the slider amount; success
 * shows a dialog that either opens the bill detail for a result or closes the screen. An OK result
 * from that detail clears the amount views and runs init again. The response handlers and
 * listeners share periods, selectedPeriod and productId through the activity's fields.
 */
package valbevex.jiea.activity;

import valbevex.jiea.R;
import valbevex.jiea.activity.bill.ActBillDetail;
import valbevex.jiea.activity.credit.ActCredit;
import valbevex.jiea.model.AccountInfoBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.model.WithdrawPeriodBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.materialDesign.Slider;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gartario.libs.utils.DensityUtils;

import java.util.List;

/**
 * 我要提现
 */
public class ActWithdrawals extends ActBase {
    @Bind(R.id.canwithdraw_tv)
    TextView canWithdrawTv;//可提现
    @Bind(R.id.actuallywithdraw_tv)
    TextView actuallyWithdrawTv;//实际提现
    @Bind(R.id.sliderNumber_sl)
    Slider sliderNumber;
    @Bind(R.id.minvalue_tv)
    TextView minValueTv;
    @Bind(R.id.maxvalue_tv)
    TextView maxValueTv;
    @Bind(R.id.period_ll)
    LinearLayout periodLayout;
    @Bind(R.id.havedata_ll)
    LinearLayout haveDataLayout;
    @Bind(R.id.nodata_tv)
    TextView noDataTv;
    @Bind(R.id.nodata_ll)
    LinearLayout noDataLayout;
    @Bind(R.id.withdraw_btn)
    Button withdrawBtn;
    /**
     * Null until the periods response arrives; withdraw and refreshPeriodViews do nothing while it
     * is null.
     */
    List<WithdrawPeriodBean> periods;
    /**
     * Holds a period number, not an index. It is reset to the first entry's period whenever the
     * chips are redrawn, and it is changed on each chip tap.
     */
    int selectedPeriod;
    /**
     * Set in withdraw from the periods entry whose period equals selectedPeriod; it starts at 0.
     */
    private int productId;
    /**
     * Request code for the bill detail screen. onActivityResult must compare against
     * this.requestCode, because its parameter of the same name hides this field.
     */
    private final int requestCode = 22;
    /**
     * A new dialog is built on each successful submit and replaces this reference.
     */
    private SweetAlertDialog confirmDialog;
    String withdrawTip;
    String withdrawNotice;
    String withdrawMessage;

    /**
     * The slider stays locked until the account info arrives. The handler unlocks it only when the
     * amount can be drawn, so for too small an amount it stays disabled.
     */
    public void loadAccountInfo() {
        sliderNumber.setEnabled(false);
        showProgress("/customer/getAccountInfo", "加载成功", "加载失败");
        NetHelper.getAccountInfo(new WithdrawalsAccountInfoHandler(this));
    }

    /**
     * The labels are first filled from the slider's current bounds; the account handler later sets
     * new bounds and calls initSliderView again to refresh them.
     */
    private void init() {
        setTitleBarText("我要提现");
        initSliderView();
        loadAccountInfo();
    }

    /**
     * The amount to draw starts at the max, which matches the handler setting the slider value to
     * the max. Example: bounds 100..500 show min 100, max 500 and amount 500.
     */
    final void initSliderView() {
        actuallyWithdrawTv.setText(sliderNumber.getMax() + "");
        minValueTv.setText(sliderNumber.getMin() + "");
        maxValueTv.setText(sliderNumber.getMax() + "");
        sliderNumber.setOnValueChangedListener(new WithdrawalsSliderListener(this));
    }

    /**
     * Built only after a successful submit. Confirm goes to the bill detail for a result, and
     * cancel closes this screen.
     */
    final void showConfirmDialog() {
        confirmDialog = new SweetAlertDialog(this, 6);
        confirmDialog.setTitleText("提现提示");
        confirmDialog.setContentText(getString(R.string.withdraw_confirm));
        confirmDialog.setCancelText("暂不查看");
        confirmDialog.setConfirmText("现在查看");
        confirmDialog.setConfirmClickListener(new WithdrawalsConfirmListener(this));
        confirmDialog.setCancelClickListener(new WithdrawalsCancelListener(this));
        confirmDialog.show();
    }

    private void requestPeriods() {
        // Each response replaces periods and redraws the chips, which resets the selection to the
        // first period.
        NetHelper.getPeriods(14, new WithdrawalsPeriodsHandler(this));
    }

    /**
     * 提交提现申请
     *
     * @param period     期次
     * @param productId  产品ID
     */
    public void submitWithdraw(int period, int productId) {
        // loadingDialog is made non-cancelable right after showProgress, while the submit request
        // is sent.
        showProgress("/customer/submitEncashment", null, null);
        loadingDialog.setCancelable(false);
        // The amount is parsed from the shown text, which the slider listener writes as a whole
        // number, e.g. "350" gives 350.0. productId is the one that withdraw looked up.
        NetHelper.submitEncashment(Double.parseDouble(actuallyWithdrawTv.getText().toString()), period, productId,
                new WithdrawalsSubmitHandler(this));
    }

    /**
     * Does nothing while periods is null; if several entries share selectedPeriod the last one wins, and if
     * none matches, productId keeps its previous value.
     */
    public void withdraw() {
        if (periods == null) {
            return;
        }
        // Example: periods 3, 6 and 12 with selectedPeriod 6 give the productId of the middle
        // entry.
        for (int i = 0; i < periods.size(); i++) {
            if (selectedPeriod == periods.get(i).getPeriod()) {
                productId = periods.get(i).getProductId();
            }
        }
        submitWithdraw(selectedPeriod, productId);
    }

    public void refreshPeriodViews() {
        if (periods != null) {
            // The chips are rebuilt from scratch in list order, so child i always matches
            // periods.get(i); the chip click listener relies on this.
            periodLayout.removeAllViews();
            for (int i = 0; i < periods.size(); i++) {
                // Inflated without a parent, so the layout params are set explicitly below.
                View view = LayoutInflater.from(this).inflate(R.layout.withdraw_period, null);
                TextView periodTv = (TextView) view.findViewById(R.id.period_tv);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are 5dp on the right of the first chip, on the left of the last chip,
                // and on both sides of the others. Example: three periods give right 5dp, then
                // left and right 5dp, then left 5dp. A single period takes only the first branch.
                if (i == 0) {
                    // 第一个期次默认选中
                    lp.setMargins(0, 0, DensityUtils.dp2px(this, 5.0F), 0);
                    periodTv.setTextColor(getResources().getColor(R.color.colorH));
                    periodTv.setBackgroundResource(R.drawable.withdraw_periodchecked);
                    selectedPeriod = periods.get(0).getPeriod();
                } else if (i == periods.size() - 1) {
                    lp.setMargins(DensityUtils.dp2px(this, 5.0F), 0, 0, 0);
                } else {
                    lp.setMargins(DensityUtils.dp2px(this, 5.0F), 0, DensityUtils.dp2px(this, 5.0F), 0);
                }
                view.setLayoutParams(lp);
                // The label is the period number followed by 期, e.g. 6 becomes "6期".
                periodTv.setText(periods.get(i).getPeriod() + "期");
                view.setOnClickListener(new WithdrawalsPeriodClickListener(this));
                periodLayout.addView(view);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under this screen's request code resets anything. The amount text, the
        // slider bounds and the button are cleared before init reloads the account info.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            sliderNumber.setMax(0);
            sliderNumber.setMin(0);
            canWithdrawTv.setText("0.00");
            withdrawBtn.setEnabled(false);
            init();
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_btn:
                UIOperationStatistics.getInstance(this).record("1", "20");
                withdraw();
                // Periods are fetched again right after the submit is sent, which redraws the
                // chips and moves the selection back to the first period.
                requestPeriods();
                break;
            case R.id.promote_btn:
                UIOperationStatistics.getInstance(this).record("1", "15");
                // When the launching intent's int_data is 102, the screen only closes. Any other
                // value, including 0 when the extra is absent, starts ActCredit before closing.
                if (getIntent().getIntExtra("int_data", 0) == 102) {
                    finish();
                } else {
                    startActivity(new Intent(ActWithdrawals.this, ActCredit.class));
                    finish();
                }
                break;
            case R.id.title_left_btn:
                // RESULT_OK is set before finishing, so the calling screen receives it.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdrawals);
        // Binding has to follow setContentView and come before init, which reads the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Shows the amount that can be drawn: the slider runs from the least to the most, and the
     * periods are asked for; below the least, the no-data view shows.
     */
    static class WithdrawalsAccountInfoHandler implements IDataListener<ResponseBean> {
        private final ActWithdrawals activity;

        WithdrawalsAccountInfoHandler(ActWithdrawals activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            AccountInfoBean info = JSON.parseObject(data.getBody(), AccountInfoBean.class);
            activity.canWithdrawTv.setText(FormatUtils.formatAmount(info.getEncashmentAmount()));
            // The amount can be drawn only when it is positive and at least the minimum. Example:
            // 500 with minimum 100 gives true, and the slider becomes 100..500 at 500. 80 with
            // minimum 100 gives false, so the no-data view shows and the button is disabled. The
            // (int) casts drop any fractional part.
            boolean canWithdraw = info.getEncashmentAmount() > 0 && info.getEncashmentAmount() >= info.getMinAvailableQuotaCash();
            activity.haveDataLayout.setVisibility(canWithdraw ? View.VISIBLE : View.GONE);
            activity.noDataLayout.setVisibility(canWithdraw ? View.GONE : View.VISIBLE);
            activity.withdrawBtn.setEnabled(canWithdraw);
            if (canWithdraw) {
                activity.sliderNumber.setMax((int) info.getEncashmentAmount());
                activity.sliderNumber.setMin((int) info.getMinAvailableQuotaCash());
                activity.sliderNumber.setValue((int) info.getEncashmentAmount());
                // Runs after the bounds and value change, so the labels and amount show the new
                // numbers.
                activity.initSliderView();
                activity.sliderNumber.setEnabled(true);
                activity.requestPeriods();
            }
        }
    }

    /** The amount to draw follows the slider. */
    static class WithdrawalsSliderListener implements Slider.OnValueChangedListener {
        private final ActWithdrawals activity;

        WithdrawalsSliderListener(ActWithdrawals activity) {
            this.activity = activity;
        }

        @Override
        public void onValueChanged(int value) {
            // value + "" yields a whole-number string, which submitWithdraw parses back into a
            // double.
            activity.actuallyWithdrawTv.setText(value + "");
        }
    }

    /** "See now": the loan's detail opens; back from it, this screen loads again. */
    static class WithdrawalsConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        private final ActWithdrawals activity;

        WithdrawalsConfirmListener(ActWithdrawals activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
            Intent intent = new Intent(activity, ActBillDetail.class);
            // The extra fromwithdraw is "1". The result comes back to onActivityResult under
            // requestCode 22.
            intent.putExtra("fromwithdraw", "1");
            activity.startActivityForResult(intent, activity.requestCode);
        }
    }

    static class WithdrawalsCancelListener implements SweetAlertDialog.OnSweetClickListener {
        private final ActWithdrawals activity;

        WithdrawalsCancelListener(ActWithdrawals activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
            activity.finish();
        }
    }

    static class WithdrawalsPeriodsHandler implements IDataListener<ResponseBean> {
        private final ActWithdrawals activity;

        WithdrawalsPeriodsHandler(ActWithdrawals activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // Replaces the whole list and redraws the chips, so the selection returns to the first
            // period.
            activity.periods = JSON.parseArray(data.getBody(), WithdrawPeriodBean.class);
            activity.refreshPeriodViews();
        }
    }

    static class WithdrawalsSubmitHandler implements IDataListener<ResponseBean> {
        private final ActWithdrawals activity;

        WithdrawalsSubmitHandler(ActWithdrawals activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // Success only shows the confirm dialog; the slider and the amount text keep their
            // values.
            activity.showConfirmDialog();
        }
    }

    /** The tapped period is selected and marked; the others are unmarked. */
    static class WithdrawalsPeriodClickListener implements View.OnClickListener {
        private final ActWithdrawals activity;

        WithdrawalsPeriodClickListener(ActWithdrawals activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Walks every chip; child index i maps to periods.get(i) because of the order in which
            // refreshPeriodViews adds them. Unselected chips get colorA and background resource 0,
            // which removes the checked drawable.
            for (int i = 0; i < activity.periodLayout.getChildCount(); i++) {
                View child = activity.periodLayout.getChildAt(i);
                TextView periodTv = (TextView) child.findViewById(R.id.period_tv);
                boolean selected = child == v;
                periodTv.setTextColor(activity.getResources().getColor(selected ? R.color.colorH : R.color.colorA));
                periodTv.setBackgroundResource(selected ? R.drawable.withdraw_periodchecked : 0);
                if (selected) {
                    activity.selectedPeriod = activity.periods.get(i).getPeriod();
                }
            }
        }
    }
}
