/*
 * Screen that loads the customer's repayments and shows them in a vertical list with month
 * headings. loadHistory shows the loading state and sends the request. HistoryCallback then turns
 * the JSON body into rows through withMonths, installs a new adapter and hides the empty layout,
 * or shows the no-data or network-error state. The refresh button of the empty layout calls
 * loadHistory again through HistoryRefreshListener, so a failed load can be retried.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.RepaymentHistoryAdapter;
import valbevex.jiea.model.RepaymentHistoryBean;
import valbevex.jiea.model.RepaymentHistorySectionBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 还款记录: the customer's repayments, newest first, under a heading for each month.
 */
public class RepaymentHistoryActivity extends BaseActivity {

    RecyclerView historyRv;
    EmptyLayout emptyLayout;
    RepaymentHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repayment_history);
        setTitleText("还款记录");
        historyRv = (RecyclerView) findViewById(R.id.repayment_history_rv);
        emptyLayout = (EmptyLayout) findViewById(R.id.emptylayout_el);
        findViewById(R.id.title_left_btn).setOnClickListener(this);
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRv.setLayoutManager(manager);
        // The listener is a static nested class that holds the activity explicitly.
        emptyLayout.setOnRefreshClick(new HistoryRefreshListener(this));
        loadHistory();
    }

    public void loadHistory() {
        // The loading state is set on every call, including retries from the refresh button.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getRepaymentHistory(new HistoryCallback(this));
    }

    /**
     * The repayments with a month heading before the first of each month.
     */
    static List<RepaymentHistoryBean> withMonths(List<RepaymentHistoryBean> repayments) {
        // The pattern uses the default locale and time zone, so the month boundaries follow the
        // device's zone.
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        List<RepaymentHistoryBean> rows = new ArrayList<>();
        // last starts as null, so the first repayment always gets a heading; an empty input gives
        // an empty list.
        String last = null;
        for (RepaymentHistoryBean repayment : repayments) {
            String current = month.format(new Date(repayment.getDate()));
            // The month is compared only with the previous row and input order is kept, so March,
            // March, February gives heading March, r1, r2, heading February, r3, and a month that
            // comes back after another gets a second heading.
            if (!current.equals(last)) {
                RepaymentHistorySectionBean section = new RepaymentHistorySectionBean();
                // The heading carries the date of the first repayment of its run, and the adapter
                // can format the month from that.
                section.setDate(repayment.getDate());
                rows.add(section);
                last = current;
            }
            rows.add(repayment);
        }
        return rows;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_btn) {
            finish();
        }
    }

    static class HistoryRefreshListener implements EmptyLayout.OnRefreshClickListener {
        private final RepaymentHistoryActivity activity;

        HistoryRefreshListener(RepaymentHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.loadHistory();
        }
    }

    static class HistoryCallback implements IDataListener<ResponseBean> {
        private final RepaymentHistoryActivity activity;

        HistoryCallback(RepaymentHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // A null parse result is treated as empty in both lines below.
            List<RepaymentHistoryBean> repayments = JSON.parseArray(data.getBody(), RepaymentHistoryBean.class);
            // No rows shows the no-data state, any rows hide the overlay.
            activity.emptyLayout.setErrorType(repayments == null || repayments.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
            // A new adapter is built on every load, so a reload replaces the rows instead of
            // adding to them, and an empty load clears the list.
            activity.adapter = new RepaymentHistoryAdapter(activity, withMonths(repayments == null ? new ArrayList<RepaymentHistoryBean>() : repayments));
            activity.historyRv.setAdapter(activity.adapter);
        }

        @Override
        public void onFailure(int code, String msg) {
            // The error state offers the refresh button, which leads back to loadHistory.
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
