package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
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

/**
 * Current-period repayment screen. Its submit forwards the amount and whatever repayType this
 * screen was started with.
 */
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

    RepayDetailBean detailBean;

    public void initView() {

    }

    /**
     * Submit is disabled before the request; nothing in this class enables it again.
     */
    public void loadData() {
        submitButton.setEnabled(false);
        startLoading("/customer/repay", "加载完成", null);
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
                // A "——" placeholder sends no extras, so the execute screen opens without an
                // amount.
                if (!currentPeriodMoneyText.getText().toString().contains("——")) {
                    intent.putExtra("data", currentPeriodMoneyText.getText().toString());
                    // Defaults to 0 when this screen was started without a repayType.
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
        setPageTitle("还款明细");
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Only type 1 closes this screen, regardless of the repayType it forwarded.
     */
    public void onEventMainThread(RepayEvent event) {
        if (event.getRepayType() == 1 && !ActRepayDetail.this.isFinishing()) {
            finish();
        }
    }
}
