/*
 * Shows notices in a paged list that can be pulled to refresh and extended by scrolling to the end
 * or tapping the footer. fetchNotices is the single entry point: id 0 asks for the first page, and
 * any other id is the mid of the last shown notice, used as the cursor for the next page. Each
 * request carries a NoticeDataListener that remembers whether the answer replaces the list or is
 * appended to it. The shared loading flag keeps more than one request from running at once, and
 * emptyLayout switches between loading, no-data and error states as answers arrive.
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

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FraNotice extends FraBase implements OnRecyclerItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.refresh_Layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.notice_rv)
    RecyclerView noticeRecycler;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    NoticeAdapter adapter;
    /**
     * Set in fetchNotices and cleared in both onSuccess and onFailure, so a lost callback would
     * block every later fetch and refresh.
     */
    private boolean loading;
    //接口返回的公告总数
    int total;

    /**
     * Kept as a field, so it survives onDestroyView; a recreated view reuses it instead of loading
     * again.
     */
    List<NoticeBean> notices = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_notice, container, false);
        ButterKnife.bind(FraNotice.this,view);
        setupViews();
        // A non-empty list means the fragment already has data from an earlier view, so the
        // loading state and the request are skipped.
        if(notices == null || notices.isEmpty()){
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            fetchNotices(0);
        }else {
            emptyLayout.dismiss();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns at once while a request is in flight, so a second pull, scroll or footer tap during
     * loading is dropped rather than queued.
     */
    final void fetchNotices(long id) {
        if (loading)
            return;
        loading = true;
        // The mode is chosen from the id alone: fetchNotices(0) is a refresh that replaces the
        // list, and for example fetchNotices(37) appends the notices after mid 37.
        int mode = (id == 0) ? NoticeDataListener.MODE_REFRESH : NoticeDataListener.MODE_APPEND;
        NetHelper.getNoticeList(id, 10, new NoticeDataListener(mode));
    }

    @Override
    public void onLoginUpdate() {
        if(notices == null || notices.isEmpty()){
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            fetchNotices(0);
        }else {
            // With notices already shown, a login change loads the page after the last one and
            // appends it instead of reloading from the start.
            long id = notices.get(notices.size() -1).getMid();
            fetchNotices(id);
        }
    }



    /**
     * Made once per request, so mode belongs to that call; a refresh and an append answer are
     * never confused even though both go through the same parser.
     */
    class NoticeDataListener implements IDataListener<ResponseBean> {
        int mode;
        static final int MODE_REFRESH = 0;
        static final int MODE_APPEND = 1;

        NoticeDataListener(int mode){
            this.mode = mode;
        }

        @Override
        public void onSuccess(ResponseBean responseBean) {
            // Cleared before parsing, so an exception in parseNotices still leaves the fragment
            // able to fetch again.
            loading = false;
            parseNotices(responseBean.getBody(), mode);
        }

        private void parseNotices(String body,int m) {
            // A parse error is handled the same way as a failed request.
            try {
                boolean hasRecommended = false;
                JSONObject json = JSONObjectInstrumentation.init(body);
                // getInt throws when total is missing or not a number, which lands in the catch
                // below.
                int total = json.getInt("total");
                FraNotice.this.total = total;
                // The spinner stops on any refresh answer that has a total, including a total of 0
                // that skips the list update.
                if (m == MODE_REFRESH) stopRefreshing();
                // A total of 0 leaves notices and the adapter untouched, so a refresh returning
                // nothing keeps the old list on screen.
                if (total > 0) {
                    Type type = new NoticeBeanListType(this).getType();
                    List<NoticeBean> values = GsonUtils.fromJson(json.getString("items"), type);
                    switch (m) {
                        case MODE_REFRESH:
                            stopRefreshing();
                            notices = values;
                            adapter.setList(notices);
                            adapter.notifyDataSetChanged();
                            break;
                        case MODE_APPEND:
                            adapter.appendToList(values);
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }
                // Decided from notices, not from the page just received: an append answer does not
                // change this field, so the state reflects the last refresh.
                if(notices == null || notices.isEmpty()){
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }else{
                    emptyLayout.dismiss();
                }
                // The footer shows only when the adapter holds 10 or more items; with 7 items it
                // stays hidden.
                hasRecommended = adapter.getItemCount() < 10 ? false : true;
                adapter.setHasFooter(hasRecommended);
                // The server total is compared with 10, the same count passed to getNoticeList and
                // the threshold NoticeScrollListener uses before loading more; a total of 12 gives
                // state 1, a total of 4 gives state 2.
                if(total >= 10){
                    adapter.setState(1);
                }else{
                    adapter.setState(2);
                }
            } catch (Exception e) {
                // Code 0 is passed, so only the mode decides what onFailure does.
                onFailure(0, e.getMessage());
            }
        }

        @Override
        public void onFailure(int code, String errorMessage) {
            loading = false;
            // Only a failed refresh changes the screen; a failed append only clears loading
            // through the line above.
            switch (mode) {
                case MODE_REFRESH:
                    stopRefreshing();
                    // emptyLayout is null after ButterKnife.unbind, so an answer arriving after
                    // onDestroyView must not touch it; the error state is shown only when there is
                    // nothing to display.
                    if(emptyLayout != null && (notices == null || notices.isEmpty()))
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    break;
            }
        }
    }

    //初始化页面
    private void setupViews() {
        adapter = new NoticeAdapter(getActivity(),notices);
        // The footer stays hidden until the first answer decides it in parseNotices.
        adapter.setHasFooter(false);
        adapter.setItemClickListener(this);
        // Footer taps and end-of-list scrolling both page by the last notice's mid through
        // fetchNotices, so both share the loading guard.
        adapter.setFooterClickCallback(new NoticeFooterClickListener(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeRecycler.setLayoutManager(mLayoutManager);
        //设置刷新时动画的颜色
        refreshLayout.setColorSchemeResources(R.color.color_item_press, R.color.GRAY_L, R.color.colorJ, R.color.colorH);
        refreshLayout.setOnRefreshListener(this);
        noticeRecycler.setAdapter(adapter);
        noticeRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        noticeRecycler.setItemAnimator(new DefaultItemAnimator());
        // The scroll listener gets the same layout manager the RecyclerView uses, so it can tell
        // when the last item is reached.
        noticeRecycler.addOnScrollListener(new NoticeScrollListener(this,mLayoutManager));
        emptyLayout.setNoDataContent("暂无公告!");
        emptyLayout.setOnRefreshClick(new NoticeRefreshClickListener(this));
    }

    /**
     * Both refresh helpers check for null because refreshLayout is cleared by unbind and they can
     * be called from network callbacks after the view is gone.
     */
    protected void startRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            // Disabling the layout while refreshing keeps a second pull from starting before the
            // first answer arrives.
            refreshLayout.setEnabled(false);
        }
    }

    protected void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe has already shown the spinner; when a fetch is running, it is hidden again and
        // no new request is made.
        if(loading) {
            stopRefreshing();
            return;
        }
        startRefreshing();
        fetchNotices(0);
    }

    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(getActivity(), ActNoticeDetails.class);
        // The item is handed to ActNoticeDetails as the serializable extra "data"; the cast fails
        // at runtime if the adapter's item is not Serializable.
        Serializable listBean = (Serializable) adapter.getItem(position);
        intent.putExtra("data", listBean);
        startActivity(intent);
    }

    /**
     * Subclassing TypeToken keeps the generic argument List<NoticeBean> at runtime, which
     * GsonUtils needs to build a typed list from the items JSON.
     */
    static class NoticeBeanListType extends TypeToken<List<NoticeBean>> {
        NoticeBeanListType(NoticeDataListener listener) {
        }
    }

    /** The footer asks for the page after the last notice shown. */
    static class NoticeFooterClickListener implements FooterViewHolder.FooterClickCallback {
        private final FraNotice fragment;

        NoticeFooterClickListener(FraNotice fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFooterClick(int state) {
            // Uses the mid of the last element of notices as the cursor, so for notices ending
            // with mid 50 this asks for the page after 50.
            fragment.fetchNotices(fragment.notices.get(fragment.notices.size() - 1).getMid());
        }
    }

    /** Scrolled to the end: the next page, while the server has a full page or more. */
    static class NoticeScrollListener extends EndlessRecyclerOnScrollListener {
        private final FraNotice fragment;

        NoticeScrollListener(FraNotice fragment, LinearLayoutManager layoutManager) {
            super(layoutManager);
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore(int current_page) {
            // Unlike the footer, scrolling loads more only when the last answer's total was 10 or
            // more.
            if (fragment.total >= 10) {
                fragment.fetchNotices(fragment.notices.get(fragment.notices.size() - 1).getMid());
            }
        }
    }

    static class NoticeRefreshClickListener implements View.OnClickListener {
        private final FraNotice fragment;

        NoticeRefreshClickListener(FraNotice fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Retry from the empty layout always restarts from the first page in refresh mode.
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            fragment.fetchNotices(0);
        }
    }
}
