/*
 * Runs the Mine tab: each time the tab becomes visible it either loads the user's header and
 * credit items through the presenter or, without a token, resets to a login entry. The presenter
 * answers through the CreditListView callbacks, which fill the greeting, label tags and credit
 * list and end the pull-to-refresh. A credit item click goes through handleCreditItemClick, which
 * opens sub-items in a dialog, asks the presenter for server-issued parameters, or routes to
 * /web/. A privacy agreement dialog may come first, and an accepted answer re-enters
 * handleCreditItemClick. Load-more follows the host's window state and ToggleState events.
 */
package com.talrerix.qz.app.ui.uc;

import valbevex.jiea.R;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrerix.qz.app.credit.dialog.PrivacyAgreementDialog;
import com.talrerix.qz.app.credit.dialog.SubItemDialog;
import com.talrerix.qz.app.ui.main.MainActivity;
import com.talrerix.qz.app.ui.main.model.ToggleState;
import com.talrerix.qz.app.ui.uc.adapter.CreditAdapter;
import com.talrerix.qz.app.ui.uc.adapter.LabelTagAdapter;
import com.talrerix.qz.credit.presenter.impl.CreditListPresenterImpl;
import com.talrerix.qz.credit.view.CreditListView;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.constant.CreditParamsType;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.entity.response.InstallmentStatusEntity;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;
import com.obbetia.nirvana.data.net.entity.response.PrivacyAgreementEntity;
import com.obbetia.nirvana.data.net.entity.response.UserCenterInfoEntity;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.widget.tagflowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：用户信息与标签、我的信用（授信项）及其授权协议
 */
public class MineFragment extends BaseFragment implements CreditListView, View.OnClickListener {

    CreditAdapter creditAdapter;
    LabelTagAdapter tagAdapter;
    /**
     * The credit privacy agreement while it is known not to be agreed; null lets the presenter
     * decide on a click.
     */
    PrivacyAgreementEntity privacyAgreement;
    PrivacyAgreementDialog policyDialog;
    CreditListPresenterImpl presenter;

    private SmartRefreshLayout refreshLayout;
    private TextView loginTv;
    private TextView greetingTv;
    private TextView descTv;
    private TagFlowLayout labelLayout;
    private TextView needTipsTv;
    private RecyclerView creditRv;

    @Override
    protected int getLayoutId() {
        return R.layout.uc_res_fra_mine;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.uc_mine_refresh_layout);
        refreshLayout.setOnRefreshListener(new MineRefreshListener(this));
        rootView.findViewById(R.id.uc_mine_setting_iv).setOnClickListener(this);
        loginTv = rootView.findViewById(R.id.uc_mine_login_tv);
        loginTv.setOnClickListener(this);
        greetingTv = rootView.findViewById(R.id.uc_mine_greeting_tv);
        descTv = rootView.findViewById(R.id.uc_mine_desc_tv);

        labelLayout = rootView.findViewById(R.id.uc_mine_label_layout);
        tagAdapter = new LabelTagAdapter();
        labelLayout.setTagAdapter(tagAdapter);
        labelLayout.setTagListener(new TagLabelClickListener(this));

        needTipsTv = rootView.findViewById(R.id.uc_mine_need_tips_tv);
        creditRv = rootView.findViewById(R.id.uc_mine_credit_rv);
        creditRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list moves with the surrounding scroll content instead of
        // scrolling by itself.
        creditRv.setNestedScrollingEnabled(false);
        // The adapter starts with no items until showCreditList supplies them.
        creditAdapter = new CreditAdapter(null);
        creditAdapter.setOnItemClickListener(new CreditItemClickListener(this));
        creditRv.setAdapter(creditAdapter);

        presenter = new CreditListPresenterImpl();
        // The presenter is attached last, once every view its callbacks touch exists; onVisible
        // relies on it being set.
        presenter.attachView(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The host must be a MainActivity, or the cast throws; load-more follows its window state
        // each time the tab shows.
        setLoadMoreEnabled(((MainActivity) getActivity()).isRenMaiWindowVisible());
        if (TokenManager.hasToken()) {
            loginTv.setVisibility(View.GONE);
            greetingTv.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.VISIBLE);
            // Both requests run on every show, so returning to the tab refreshes the header and
            // the list.
            presenter.loadUserCenterInfo();
            presenter.loadCreditData();
        } else {
            // Logged out: only the login entry shows.
            loginTv.setVisibility(View.VISIBLE);
            greetingTv.setVisibility(View.GONE);
            descTv.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            needTipsTv.setVisibility(View.GONE);
            // Clearing the cached agreement and the list leaves no credit state from before the
            // logout on screen or in privacyAgreement.
            privacyAgreement = null;
            creditAdapter.setItems(null);
            creditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before dispatch, including clicks on ids that neither branch
        // handles.
        Tracker.getInstance().addClickEvent(v);
        if (v.getId() == R.id.uc_mine_setting_iv) {
            Router.getInstance().create("/userSetting/").navigate(getActivity());
        } else if (v.getId() == R.id.uc_mine_login_tv) {
            RequestInfoImpl requestInfo = new RequestInfoImpl();
            requestInfo.setSource(getPageName());
            RouteRequest request = Router.getInstance().create("/login/");
            // The login page gets this page's name as its source, under the loginSourceData key.
            request.putSerializable("loginSourceData", requestInfo);
            request.navigate(getActivity());
        }
    }

    /**
     * 接收到提示窗信息,是否显示刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTipWindowInfoEvent(ToggleState event) {
        Logger.log("接收到提示浮窗显示消息");
        // ThreadMode.MAIN delivers the event on the main thread, where the refresh layout changes
        // must run.
        setLoadMoreEnabled(event.enabled);
    }

    private void setLoadMoreEnabled(boolean enabled) {
        if (enabled) {
            // Each enable attaches a fresh MineLoadMoreListener and sets a footer drag rate of
            // 1.0.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setFooterMaxDragRate(1.0F);
            refreshLayout.setOnLoadMoreListener(new MineLoadMoreListener(this));
        } else {
            refreshLayout.setEnableLoadMore(false);
            // Disabling also ends a load-more already in progress, so its footer does not stay
            // open.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ending the refresh here stops the pull-to-refresh whenever loading ends, not only when
        // data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showUserCenterInfo(UserCenterInfoEntity data) {
        // The refresh ends before the null check, so an empty answer still stops the spinner.
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        greetingTv.setText(data.getGreeting());
        descTv.setText(data.getDesc());
        // Labels are hidden when CollectionUtils reports them empty; the adapter receives them
        // either way.
        labelLayout.setVisibility(CollectionUtils.isEmpty(data.getLabels()) ? View.GONE : View.VISIBLE);
        tagAdapter.setData(data.getLabels());
    }

    @Override
    public void showCreditList(MyCreditData data) {
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        // The list is replaced in full, and a null credit list is passed to the adapter as it is.
        creditAdapter.setItems(data.getCreditList());
        creditAdapter.notifyDataSetChanged();
        // The item still needed, with its tip, opens on its own.
        if (data.getNeedItem() == null || TextUtils.isEmpty(data.getNeedTips())) {
            needTipsTv.setVisibility(View.GONE);
        } else {
            needTipsTv.setVisibility(View.VISIBLE);
            needTipsTv.setText(data.getNeedTips());
            // Each update attaches a new click listener bound to the latest needed item.
            needTipsTv.setOnClickListener(new NeedItemClickListener(this, data.getNeedItem()));
        }
    }

    @Override
    public void showPrivacyVersion(String version) {
        // Caches an unagreed agreement (status 0) for this version, so privacyAgreement stays
        // non-null until a status update or a logout.
        PrivacyAgreementEntity agreement = new PrivacyAgreementEntity();
        agreement.setStatus(0);
        agreement.setVersion(version);
        privacyAgreement = agreement;
    }

    /**
     * The Mine tab has no installment entry.
     */
    @Override
    public void showInstallmentStatus(InstallmentStatusEntity data) {
    }

    /**
     * Items with sub-items offer them in a dialog. Otherwise the item's page opens in /web/ with
     * its parameters, its address first asked of the server when the server issues them.
     */
    @Override
    public void handleCreditItemClick(MyCreditData.CreditItemDataEntity item) {
        // Sub-items take precedence: when there are any, neither the server request nor the /web/
        // route runs.
        if (!CollectionUtils.isEmpty(item.getCreditSubItemList())) {
            SubItemDialog dialog = new SubItemDialog(getActivity(), item.getCreditSubItemList());
            dialog.setListener(new CreditSubItemClickListener(this, dialog));
            dialog.setOnShowListener(new CreditSubListShowListener(this));
            dialog.setOnDismissListener(new CreditSubListDismissListener(this));
            dialog.show();
            return;
        }
        // For server-issued parameters the presenter makes the request and nothing navigates here;
        // the second argument is passed as null.
        if (item.getParamsType() == CreditParamsType.SERVER.getType()) {
            presenter.requestCreditParams(item.getCode(), null, item.getParamsType(),
                    item.getCookieClearMode(), item.getSuccessUrlList());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", item.getCode());
        params.put("cookieClearMode", item.getCookieClearMode());
        params.put("paramsType", item.getParamsType());
        params.put("successUrlList", item.getSuccessUrlList());
        params.put("clearList", item.getClearUrlList());
        RouteRequest request = Router.getInstance().create("/web/");
        request.putString("url", item.getUrl());
        // The extras travel as one JSON object string that Gson builds from the map, under the
        // keys code, cookieClearMode, paramsType, successUrlList and clearList.
        request.putString("extraNativeParams", new Gson().toJson(params));
        request.navigate(getActivity());
    }

    /**
     * Shows the agreement of the given version; its answer goes to the presenter with the item.
     */
    @Override
    public void onPrivacyStatusChanged(String version, MyCreditData.CreditItemDataEntity item) {
        // Only one agreement dialog shows at a time: a call while one is showing is dropped,
        // together with its item.
        if (policyDialog != null && policyDialog.isShowing()) {
            return;
        }
        policyDialog = new PrivacyAgreementDialog(getActivity());
        // The version is appended to the privacy protocol address as a query parameter, encoded by
        // Uri.Builder.
        policyDialog.setUrl(Uri.parse(WebUrlEnum.PRIVACY_PROTOCOL.getUrl()).buildUpon()
                .appendQueryParameter("version", version).build().toString());
        // The dialog's answer goes to a CreditRequestCallback that holds this fragment, the item's
        // code and the item.
        policyDialog.setListener(new CreditRequestCallback(this, item.getCode(), item));
        policyDialog.setOnShowListener(new CreditPrivacyShowListener(this));
        policyDialog.setOnDismissListener(new CreditPrivacyDismissListener(this));
        policyDialog.show();
    }

    @Override
    public void onPrivacyStatusUpdated(int status, MyCreditData.CreditItemDataEntity item) {
        // Without a cached agreement only the status check below runs.
        if (privacyAgreement != null) {
            privacyAgreement.setStatus(status);
        }
        // Status 1 reopens the item through handleCreditItemClick, which makes the same three-way
        // choice again; any other status leaves the item unopened.
        if (status == 1) {
            handleCreditItemClick(item);
        }
    }
}
