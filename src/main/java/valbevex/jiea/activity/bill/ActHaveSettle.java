/*
 * Lists the user's settled loans. onCreate binds the views and calls initView, which sets the
 * title, the empty layout's refresh action and a vertical layout manager, then starts
 * loadSettleList; initData runs initView again. loadSettleList shows the loading state, and
 * HaveSettleListCallback then replaces it with the list, a no-data state or a network error. A
 * refresh click on the empty layout calls loadSettleList again.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.adapter.HaveSettleAdapter;
import valbevex.jiea.model.HaveSettleBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ActHaveSettle extends ActBase {
    @Bind(R.id.havesettle_rv)
    RecyclerView settleRv;
    //空布局
    @Bind(R.id.emptylayout_el)
    EmptyLayout emptyLayout;
    HaveSettleAdapter settleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_havesettle);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData() {
        initView();
    }

    /**
     * Left empty and without a call to super, so the base class's version does not run for this
     * screen.
     */
    @Override
    public void initSubmitControl() {

    }

    public void initView() {
        setTitleText("已结清");
        emptyLayout.setOnRefreshClick(new HaveSettleRefreshListener(this));
        // A new layout manager is set on each initView call, including the call made through
        // initData.
        ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        settleRv.setLayoutManager(linearLayoutManager);
        loadSettleList();
    }

    /*加载已结清信息列表
     */
    public void loadSettleList() {
        // The loading state is shown before the request and stays until a callback replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Const.userId must hold a Long; the cast and unboxing throw otherwise.
        NetHelper.getSettledList(((Long) Const.userId.get()).longValue(), new HaveSettleListCallback(this));
    }

    @OnClick({R.id.title_left_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    static class HaveSettleRefreshListener implements View.OnClickListener {
        private final ActHaveSettle activity;

        HaveSettleRefreshListener(ActHaveSettle activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loadSettleList();
        }
    }

    /** Shows the settled loans, or the empty layout's no-data or error state. */
    static class HaveSettleListCallback implements IDataListener<ResponseBean> {
        private final ActHaveSettle activity;

        HaveSettleListCallback(ActHaveSettle activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // emptyLayout is null once onDestroy has unbound the views, so a response arriving
            // after that is dropped without touching them.
            if (activity.emptyLayout == null) {
                return;
            }
            List<HaveSettleBean> list = JSON.parseArray(data.getBody(), HaveSettleBean.class);
            // A null or empty list shows the no-data state; otherwise the layout is hidden. The
            // adapter is set in both cases, with the parsed list as it is.
            activity.emptyLayout.setErrorType(list == null || list.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
            activity.settleAdapter = new HaveSettleAdapter(activity, list, false, false);
            activity.settleRv.setAdapter(activity.settleAdapter);
        }

        @Override
        public void onFailure(int code, String msg) {
            if (activity.emptyLayout == null) {
                return;
            }
            // Any failure shows the network-error state, whose refresh click runs the load again.
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
