/*
 * Shows a paged list of notices in a fragment that reloads on a pull gesture, pages on a footer
 * tap and opens a detail screen on an item tap. Every request goes through loadNotices, which uses
 * the loading flag to allow one request at a time and passes a ResultListener. That listener
 * replaces the list when the request started from id 0 and appends to it otherwise. The listener
 * also drives the refresh spinner, the empty-state view and the footer state, using the views
 * bound in onCreateView and released in onDestroyView.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.activity.mine.ActNoticeDetails;
import valbevex.jiea.adapter.NoticeAdapter;
import valbevex.jiea.model.NoticeBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.loadmore.FooterViewHolder;
import valbevex.jiea.view.loadmore.listener.OnRecyclerItemClickListener;
import valbevex.jiea.view.recyclerview.divider.DividerItemDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoticeFragment extends BaseFragment implements OnRecyclerItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * True from the moment a request is sent until its listener reports success or error; while
     * true, loadNotices and onRefresh start no further request.
     */
    private boolean loading;

    @Bind(R.id.refresh_Layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.notice_rv)
    RecyclerView noticeRv;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    NoticeAdapter adapter;
    /**
     * Lives as long as the fragment instance, not its view, so a recreated view can show these
     * notices again without a new request.
     */
    private List<NoticeBean> notices = new ArrayList<>();

    /**
     * A mid of 0 means a fresh first page (mode 0, replace); any other value is the id of the last
     * shown notice (mode 1, append). For example, a last notice with mid 57 requests up to 10
     * notices after it and appends them.
     */
    final void loadNotices(long mid) {
        if (!loading) {
            loading = true;
            NetHelper.getNoticeList(mid, 10, new ResultListener(mid == 0 ? 0 : 1));
        }
    }

    private void initView() {
        adapter = new NoticeAdapter(getActivity(), notices);
        // The footer stays hidden until a response shows a full page of at least 10 notices.
        adapter.setHasFooter(false);
        adapter.setLoadMoreText("更多公告");
        adapter.setItemClickListener(this);
        adapter.setFooterClickCallback(new FooterViewHolder.FooterClickCallback() {
            @Override
            public void onFooterClick(int state) {
                // Tapping the footer in state 2 loads nothing and only resets it to state 1; in
                // any other state it requests the next page.
                if (state != 2) {
                    loadMore();
                } else {
                    adapter.setState(1);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeRv.setLayoutManager(layoutManager);

        refreshLayout.setColorSchemeResources(R.color.color_item_press, R.color.GRAY_L, R.color.colorJ, R.color.colorH);
        refreshLayout.setOnRefreshListener(this);

        noticeRv.setAdapter(adapter);
        noticeRv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        noticeRv.setItemAnimator(new DefaultItemAnimator());

        emptyLayout.setNoDataContent("暂无公告!");
        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    /**
     * Expects at least one notice in the list, because it reads the mid of the last element.
     */
    final void loadMore() {
        loadNotices(notices.get(notices.size() - 1).getMid());
    }

    /**
     * 重新加载数据
     */
    @Override
    public void reload() {
        // With notices already shown, a retry continues from the last notice; with none, it shows
        // the loading state and starts again from the first page.
        if (notices != null && !notices.isEmpty()) {
            loadNotices(notices.get(notices.size() - 1).getMid());
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadNotices(0);
        }
    }

    protected void showRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            // Disables the layout while the spinner runs, so no new pull can start; hideRefreshing
            // turns it back on.
            refreshLayout.setEnabled(false);
        }
    }

    protected void hideRefreshing() {
        // Null after ButterKnife.unbind, so a response that arrives after the view is destroyed
        // skips the spinner.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(getActivity(), ActNoticeDetails.class);
        // The cast throws ClassCastException unless the adapter's item implements Serializable.
        intent.putExtra("data", (Serializable) adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fra_notice, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        // A view rebuilt for a fragment that already holds notices skips the first-page request
        // and hides the empty-state view.
        if (notices != null && !notices.isEmpty()) {
            emptyLayout.dismiss();
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadNotices(0);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull during a running request sends nothing; the spinner that the pull started is
        // hidden straight away.
        if (!loading) {
            showRefreshing();
            loadNotices(0);
        } else {
            hideRefreshing();
        }
    }

    /**
     * Handles one response, using the mode fixed when its request was sent.
     */
    class ResultListener implements IDataListener<ResponseBean> {

        int mode;

        ResultListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            loading = false;
            parseResponse(data.getBody(), mode);
        }

        private void parseResponse(String body, int mode) {
            try {
                JSONObject json = JSONObjectInstrumentation.init(body);
                int total = json.getInt("total");
                // A total of 0 leaves the list as it was; only a mode 0 request then needs to stop
                // the spinner.
                if (total > 0) {
                    Type type = new TypeToken<List<NoticeBean>>() {
                    }.getType();
                    List<NoticeBean> array = GsonUtils.fromJson(json.getString("items"), type);
                    switch (mode) {
                        case 0:
                            hideRefreshing();
                            // Mode 0 replaces the list field and the adapter's data with the new
                            // page.
                            notices = array;
                            adapter.setList(array);
                            adapter.notifyDataSetChanged();
                            break;
                        case 1:
                            adapter.appendToList(array);
                            adapter.notifyDataSetChanged();
                            break;
                    }
                } else if (mode == 0) {
                    hideRefreshing();
                }

                // Checks the list field, so a page appended while the field is empty still shows
                // the no-data state.
                if (notices == null || notices.isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    emptyLayout.dismiss();
                }

                // A total of 10 or more (the page size) shows the footer in state 1; a smaller
                // total hides it and sets state 2.
                adapter.setHasFooter(total >= 10);
                if (total >= 10) {
                    adapter.setState(1);
                } else {
                    adapter.setState(2);
                }
            } catch (Exception e) {
                // an unparsable response is handled as a failed request
                onError(0, e.getMessage());
            }
        }

        @Override
        public void onError(int errCode, String errStr) {
            loading = false;
            // Only a mode 0 failure changes the screen: it stops the spinner and shows the network
            // error state if nothing is shown yet.
            switch (mode) {
                case 0:
                    hideRefreshing();
                    if (emptyLayout != null && (notices == null || notices.isEmpty())) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
