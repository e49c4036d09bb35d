/*
 * Shows messages in a RecyclerView with pull-to-refresh, load-more on scroll and a tappable
 * footer. Every request goes through loadMessages, which asks for pages of 10. An id of 0 requests
 * a first page, while the other callers pass the last item's mid for a follow-up page whose items
 * are appended. A loading flag allows only one request at a time and is cleared by
 * MessageListener. The listener replaces or extends the list and updates the empty layout and the
 * footer. The messages list and the last total outlive the view, so a recreated view reuses data
 * already loaded.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.activity.mine.ActMessageDetails;
import valbevex.jiea.adapter.MessageAdapter;
import valbevex.jiea.model.MessageBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.loadmore.EndlessRecyclerOnScrollListener;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FraMessage extends FraBase implements OnRecyclerItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.message_rv)
    RecyclerView messageRv;
    @Bind(R.id.refresh_Layout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    MessageAdapter messageAdapter;
    private boolean loading;
    /**
     * Set from each parsed response. Both onLoadMore and the footer state use the rule total >=
     * 10.
     */
    private int total;
    private MessageScrollListener scrollListener;
    List<MessageBean> messages = new ArrayList<>();


    /**
     * Returns at once while a request is pending, so scroll, footer and refresh triggers never
     * overlap, and only MessageListener resets the flag. For example, loadMessages(0) gets
     * listener state 0 and loadMessages(57) gets state 1.
     */
    final void loadMessages(long minId) {
        if (loading) {
            return;
        }
        loading = true;
        NetHelper.getMessageList(minId, 10, new MessageListener(minId == 0 ? 0 : 1));
    }

    private void setupList() {
        messageAdapter = new MessageAdapter(getActivity(), messages);
        messageAdapter.setHasFooter(false);
        messageAdapter.setItemClickListener(this);
        messageAdapter.setFooterClickCallback(new FooterViewHolder.FooterClickCallback() {
            //getFooterView的点击事件
            @Override
            public void onFooterClick(int state) {
                // Uses the last item's mid like onLoadMore, but without the total check.
                loadMessages(messages.get(messages.size() - 1).getMid());
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FraMessage.this.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRv.setLayoutManager(linearLayoutManager);
        scrollListener = new MessageScrollListener(linearLayoutManager);
        refreshLayout.setColorSchemeResources(R.color.color_item_press, R.color.GRAY_L, R.color.colorJ, R.color.colorH);
        refreshLayout.setOnRefreshListener(FraMessage.this);
        messageRv.setAdapter(messageAdapter);
        messageRv.addItemDecoration(new DividerItemDecoration(
                FraMessage.this.getActivity(), 1));
        messageRv.setItemAnimator(new DefaultItemAnimator());

        messageRv.addOnScrollListener(scrollListener);
        emptyLayout.setNoDataContent("暂无消息!");
        // A retry from the empty layout always restarts at the first page.
        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadMessages(0);
            }
        });
    }

    /**
     * Refreshing also disables the swipe gesture until hideRefreshing enables it again. Both
     * methods check refreshLayout for null because responses can arrive after unbind.
     */
    protected void showRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onLoginUpdate() {
        if (messages == null || messages.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadMessages(0);
        } else {
            loadMessages(messages.get(messages.size() - 1).getMid());
        }
    }

    protected void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v, int position) {
        // Opens the details screen with the item's mid under "int_data", then marks the item read
        // locally and redraws the list.
        Intent intent = new Intent(getActivity(), ActMessageDetails.class);
        intent.putExtra("int_data", ((MessageBean) messageAdapter.getItem(position)).getMid());
        startActivity(intent);
        ((MessageBean) messageAdapter.getItem(position)).setIsRead(1);
        messageAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_message, container, false);
        ButterKnife.bind(this, view);
        setupList();
        // A non-empty list means this fragment instance kept its messages while the view was
        // recreated, so the empty layout is dismissed with no request.
        if (messages != null && !messages.isEmpty()) {
            emptyLayout.dismiss();
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadMessages(0);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private class MessageScrollListener extends EndlessRecyclerOnScrollListener {

        public MessageScrollListener(LinearLayoutManager linearLayoutManager) {
            super(linearLayoutManager);
        }

        @Override
        public void onLoadMore(int current_page) {
            // More is requested only when the last response's total was at least 10. With a total
            // of 7, scrolling to the end loads nothing.
            if (total >= 10) {
                loadMessages(messages.get(messages.size() - 1).getMid());
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull made while a request is pending is undone at once, and no second request starts.
        if (loading) {
            hideRefreshing();
            return;
        }
        showRefreshing();
        loadMessages(0);
    }

    class MessageListener implements IDataListener<ResponseBean> {

        // 0: first page / refresh, 1: next page
        int state = 0;

        MessageListener(int state) {
            this.state = state;
        }

        /**
         * Expects a JSON object with an int "total" and, when total is above 0, an "items" array.
         * A missing key or bad JSON lands in the catch. The catch hides the spinner and shows the
         * error state only for a first page with nothing loaded. A first page with total 0 keeps
         * any list already shown.
         */
        private void parseResponse(String response, int state) {
            try {
                JSONObject object = JSONObjectInstrumentation.init(response);
                int total = object.getInt("total");
                FraMessage.this.total = total;
                if (total > 0) {
                    Type type = new TypeToken<List<MessageBean>>() {
                    }.getType();
                    List<MessageBean> listData = GsonUtils.fromJson(object.getString("items"), type);
                    switch (state) {
                        case 0:
                            hideRefreshing();
                            // For a first page, the messages field is replaced by the new list,
                            // which is also handed to the adapter.
                            messages = listData;
                            messageAdapter.setList(listData);
                            messageAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            messageAdapter.appendToList(listData);
                            messageAdapter.notifyDataSetChanged();
                            break;
                    }
                } else if (state == 0) {
                    hideRefreshing();
                }
                if (messages != null && !messages.isEmpty()) {
                    emptyLayout.dismiss();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
                // The footer appears once the adapter reports at least 10 items. Its state is 1
                // when total is at least 10 and 2 otherwise, and onFailure sets 3 after a failed
                // later page.
                messageAdapter.setHasFooter(messageAdapter.getItemCount() < 10 ? false
                        : true);
                if (total >= 10) {
                    messageAdapter.setState(1);
                } else {
                    messageAdapter.setState(2);
                }
            } catch (Exception e) {
                LogUtils.log("nihao", e.getMessage() + ";;;");
                hideRefreshing();
                if (state == 0 && emptyLayout != null && (messages == null || messages.isEmpty())) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            // A failed first page shows the error state only when nothing is loaded, so a failed
            // refresh keeps the old list. A failed later page changes only the footer state.
            loading = false;
            switch (state) {
                case 0:
                    hideRefreshing();
                    if (emptyLayout != null && (messages == null || messages.isEmpty())) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                case 1:
                    messageAdapter.setState(3);
                    break;
            }
        }

        @Override
        public void onSuccess(ResponseBean data) {
            loading = false;
            parseResponse(data.getBody(), state);
        }
    }
}
