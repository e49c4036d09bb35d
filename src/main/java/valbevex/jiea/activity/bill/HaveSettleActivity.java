/*
 * Lists the user's settled loans. initView sets a vertical layout manager and requests the list.
 * The empty view shows loading, no data or a network error while the list is not shown, and its
 * refresh button repeats the request. SettledListCallback parses the reply into a new adapter each
 * time.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.model.HaveSettleBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import com.alibaba.fastjson.JSON;
import java.util.List;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.HaveSettleAdapter;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 已结清页面
 */
public class HaveSettleActivity extends BaseActivity {
    @Bind(R.id.havesettle_rv)
    RecyclerView haveSettleRv;//RecyclerView
    @Bind(R.id.emptylayout_el)
    EmptyLayout emptyLayout;//空视图
    HaveSettleAdapter adapter;

    @Override
    public void initData() {
        initView();
    }

    @Override
    public void initEvents() {

    }

    public void initView() {
        setTitleText("已结清");
        // A tap on the empty view's refresh button reruns loadSettledList.
        emptyLayout.setOnRefreshClick(new RefreshClickListener(this));

        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        haveSettleRv.setLayoutManager(manager);

        loadSettledList();//加载已结清列表
    }

    //加载已结清账单列表
    public void loadSettledList() {
        // The loading state stays until the callback replaces it with no data, hidden or network
        // error.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        long customId = (long) Const.userId.getValue();
        NetHelper.getSettledLoans(customId, new SettledListCallback(this));
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_havesettle);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    static class RefreshClickListener implements EmptyLayout.OnRefreshClickListener {
        private final HaveSettleActivity activity;

        RefreshClickListener(HaveSettleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.loadSettledList();
        }
    }

    /** Lists the settled loans; none shows the no-data view. */
    static class SettledListCallback implements IDataListener<ResponseBean> {
        private final HaveSettleActivity activity;

        SettledListCallback(HaveSettleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // onDestroy's unbind nulls these fields, so a reply that arrives after the screen is
            // gone returns here without touching views.
            if (activity.emptyLayout == null || activity.haveSettleRv == null) {
                return;
            }
            // parseArray gives null for an empty body and an empty list for "[]". Both show the
            // no-data view, and the adapter is still set with that value.
            List<HaveSettleBean> settled = JSON.parseArray(data.getBody(), HaveSettleBean.class);
            activity.emptyLayout.setErrorType(settled == null || settled.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
            activity.adapter = new HaveSettleAdapter(activity, settled, false, false);
            activity.haveSettleRv.setAdapter(activity.adapter);
        }

        @Override
        public void onFailure(int code, String msg) {
            // Shows the network error state; its refresh button reloads through
            // RefreshClickListener.
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
