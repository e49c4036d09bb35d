/*
 * Pages through the user's red packets ten at a time. Pull-to-refresh and retry load page 1, and
 * the list footer loads the next page. loadPage uses the loading flag to refuse overlapping
 * requests and defers a page 1 request that arrives meanwhile. A RedPacketDataListener is made for
 * each request in refresh or load-more mode. It updates page, the adapter, the footer and the
 * loading indicators, then runs any deferred refresh. A refresh replaces the list and a load-more
 * appends to it.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.MyRedPacketAdapter;
import valbevex.jiea.model.RedPacketBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.loadmore.FooterViewHolder;
import valbevex.jiea.view.recyclerview.divider.ItemDivider;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MyRedPacketActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.red_packet_rv)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_Layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    MyRedPacketAdapter adapter;

    /**
     * The last page loaded successfully. A refresh sets it to 1 and a successful load-more adds 1,
     * so a failed load-more asks for the same next page again.
     */
    private int page;
    private boolean loading;
    /**
     * Set when a page 1 request arrives while another request is running; either callback consumes
     * it.
     */
    private boolean refreshPending;

    /**
     * While a request is in flight, any further call is dropped, except that a page 1 call runs
     * once that request finishes. Both callbacks clear the loading flag.
     */
    private void loadPage(int page) {
        if (loading) {
            if (page == 1) refreshPending = true;
            return;
        }
        loading = true;
        // Page 1 is treated as a refresh whatever triggered it, including retry and the first
        // load.
        final int mode = page == 1 ? 0 : 1;//0:refresh. 1: load more.
        // showRefresh also disables swiping until hideRefresh runs in the callback.
        if (0 == mode) showRefresh();
        // The page size of 10 here is the same number onSuccess compares against to decide whether
        // a footer is shown.
        NetHelper.getRedPackets(page, 10, 0, new RedPacketDataListener(mode));

    }

    private void initViews() {
        initTitle(getResources().getString(R.string.my_red_packet));
        adapter = new MyRedPacketAdapter(new ArrayList<RedPacketBean>());
        // No footer appears until a full page has arrived.
        adapter.setHasFooter(false);
        adapter.setLoadMoreText("更多红包");
        adapter.setFooterClickCallback(new FooterViewHolder.FooterClickCallback() {
            @Override
            public void onFooterClick(int state) {
                loadNextPage();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setColorSchemeResources(R.color.color_item_press, R.color.GRAY_L, R.color.colorJ, R.color.colorH);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.red_packet_divider_shape));
        emptyLayout.setNoDataContent("暂时没有红包");
        emptyLayout.setNoDataImage(R.mipmap.no_repayment);
        emptyLayout.setOnRefreshClick(new EmptyLayout.OnRefreshClickListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }
        });
        // The first load shows the loading overlay, since the list is still empty.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(1);
    }

    /**
     * For example, with page at 2 a footer tap asks for page 3; page itself only advances in
     * onSuccess.
     */
    final void loadNextPage() {
        loadPage(page + 1);
    }

    @Override
    public void onRetry() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(1);
    }

    protected void showRefresh() {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(true);
            refreshLayout.setEnabled(false);
        }
    }

    protected void hideRefresh() {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    @OnClick(R.id.title_left_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_red_packet);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    class RedPacketDataListener implements IDataListener<ResponseBean> {
        int mode;

        RedPacketDataListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onError(int errorCode, String msg) {
            // Cleared first so the deferred refresh below, or any later call, is not dropped.
            loading = false;
            switch (mode) {
                case 0:
                    hideRefresh();
                    // A failed refresh over a list that already has items leaves the list showing;
                    // only an empty adapter shows NETWORK_ERROR.
                    if (adapter.getList() != null && !adapter.getList().isEmpty()) {
                    } else {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                case 1:
                    adapter.setState(3);
                    break;
            }
            if (refreshPending) {
                refreshPending = false;
                loadPage(1);
            }
        }

        @Override
        public void onSuccess(ResponseBean results) {
            // Cleared first so the deferred refresh below is not dropped.
            loading = false;
            Type type = new TypeToken<List<RedPacketBean>>() {
            }.getType();
            List<RedPacketBean> items = GsonUtils.fromJsonList(results.getBody(), type);

            switch (mode) {
                case 0:
                    page = 1;
                    hideRefresh();
                    // An empty refresh only changes the empty layout to NODATA; the adapter is not
                    // given the empty result.
                    if (null == items || items.isEmpty()) {
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        adapter.setList(items);
                        emptyLayout.dismiss();
                    }
                    break;
                case 1:
                    page++;
                    adapter.appendToList(items);
                    break;
            }

            // For example, 10 items keep the footer and set its state to 1, while 7 items or a
            // body that parses to null remove it and end paging.
            if (items == null || items.size() < 10) {
                adapter.setHasFooter(false);
            } else {
                adapter.setHasFooter(true);
                adapter.setState(1);
            }
            adapter.notifyDataSetChanged();
            // A refresh asked for during this request starts only now, so it can't overlap this
            // one.
            if (refreshPending) {
                refreshPending = false;
                loadPage(1);
            }
        }
    }
}
