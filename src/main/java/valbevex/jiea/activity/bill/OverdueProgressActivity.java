/*
 * Shows overdue repayment progress grouped by year. initViews sets the title, hooks the empty
 * layout's refresh tap and loads the progress of Const.loanId. The empty layout shows loading,
 * then hides on success or shows a network error on failure; from there its refresh tap runs
 * initViews again. On success, showProgress turns each key of the response object into a year
 * page, sorts the pages and attaches them to the pager and the tab strip.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.model.OverdueProcessItemBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import com.google.gson.reflect.TypeToken;
import java.util.Comparator;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.OverduePagerAdapter;
import valbevex.jiea.model.OverdueProcessBean;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.PagerSlidingTabStrip;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description:逾期进度
 * @Classpath valbevex.jiea.activity.bill.OverdueProgressActivity
 */
public class OverdueProgressActivity extends BaseActivity {
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Bind(R.id.list_vp)
    ViewPager listVp;

    @Bind(R.id.emptylayout_el)
    EmptyLayout emptyLayout;

    private OverduePagerAdapter pagerAdapter;


    /**
     * Called from the empty layout's refresh tap. It reruns the whole setup, including the network
     * load.
     */
    public void onRefresh() {
        initViews();
    }

    private void initViews() {
        setTitleText("还款进度");
        emptyLayout.setOnRefreshClick(new OverdueProgressRefreshListener(OverdueProgressActivity.this));
        loadProgress();


    }
    public  void showProgress(String json ) {
        // The body must be a JSON object whose keys are years and whose values are arrays of
        // progress items, for example {"2017":[...],"2016":[...]}. An empty object only raises a
        // toast and leaves the pager without an adapter.
        Set<Map.Entry<String, JsonElement>> entrySet = GsonUtils.toJsonObject(json).entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = entrySet.iterator();
        if (!iterator.hasNext()) {
            MToast.showToast("借款进度数据为空");
        } else {
            ArrayList<OverdueProcessBean> progressList = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = iterator.next();
                OverdueProcessBean progressBean = new OverdueProcessBean();
                progressBean.setYear(entry.getKey().toString());
                // The TypeToken subclass carries List<OverdueProcessItemBean> past erasure so that
                // Gson builds typed items.
                Type type = new OverdueProgressItemListType(OverdueProgressActivity.this).getType();
                progressBean.setProcessItemList(GsonUtils.fromJson(entry.getValue().toString(), type));
                progressList.add(progressBean);
            }
            // The key order of the JSON object is not relied on; sorting puts the earliest year on
            // the first tab.
            Collections.sort(progressList, new OverdueProcessComparator(this));
            pagerAdapter = new OverduePagerAdapter(getSupportFragmentManager(), this, progressList);
            listVp.setAdapter(pagerAdapter);
            tabs.setViewPager(listVp);
        }
    }

    public void loadProgress(){
        // The loading state covers the page until the callback either hides it or switches it to
        // the error state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        NetHelper.getOverdueProgress(Const.loanId.get(), new OverdueProgressCallback(this));
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Only the back button is bound, so no other case is needed.
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_overdueprogress);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    static class OverdueProgressRefreshListener implements EmptyLayout.OnRefreshClickListener {
        private final OverdueProgressActivity activity;

        OverdueProgressRefreshListener(OverdueProgressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.onRefresh();
        }
    }

    static class OverdueProgressItemListType extends TypeToken<List<OverdueProcessItemBean>> {
        OverdueProgressItemListType(OverdueProgressActivity activity) {
        }
    }

    /** Years in order, earliest first. */
    static class OverdueProcessComparator implements Comparator<OverdueProcessBean> {
        OverdueProcessComparator(OverdueProgressActivity activity) {
        }

        @Override
        public int compare(OverdueProcessBean a, OverdueProcessBean b) {
            // Compares the keys as strings, which matches numeric order only for years of equal
            // length. "2016" sorts before "2017", while "999" would sort after "1000".
            return a.getYear().compareTo(b.getYear());
        }
    }

    static class OverdueProgressCallback implements IDataListener<ResponseBean> {
        private final OverdueProgressActivity activity;

        OverdueProgressCallback(OverdueProgressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // A null emptyLayout means onDestroy already unbound the views, so the late response
            // is ignored.
            if (activity.emptyLayout == null) {
                return;
            }
            // The empty layout is hidden before the pages are built. Even an empty body therefore
            // ends with the layout hidden and only a toast shown.
            activity.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            activity.showProgress(data.getBody());
        }

        @Override
        public void onFailure(int code, String msg) {
            if (activity.emptyLayout == null) {
                return;
            }
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
