/*
 * Lists the third-party accounts bound to the user and is reached through the "/bindAccount/"
 * route. initTitleBar registers the WeChat API and builds the list, adapter and presenter.
 * onResume then reloads the list each time the screen becomes visible, and showAccountList hands
 * the result to the adapter. A sticky StringHolder event triggers a WeChat bind using its value.
 * showUnbindDialog asks for confirmation before unbinding, with its buttons and dialog lifecycle
 * handled by separate listener classes that receive this activity.
 */
package com.talrerix.qz.app.ui.uc;

import valbevex.jiea.R;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.app.ui.uc.adapter.BindAccountAdapter;
import com.talrerix.qz.uc.contract.AccountListPresenter;
import com.talrerix.qz.uc.presenter.impl.AccountListPresenterImpl;
import com.talrerix.qz.uc.view.AccountListView;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.constant.ThirdPartyAccountType;
import com.obbetia.nirvana.base.CommonDialog.CommonDialogBuilder;
import com.obbetia.nirvana.base.model.StringHolder;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.data.net.entity.response.BindAccountResponse;
import com.obbetia.nirvana.widget.DividerItemDecoration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定第三方帐号列表
 */
@Route(path = "/bindAccount/")
public class BindAccountActivity extends BaseActivity implements AccountListView {

    /**
     * Created and attached in initTitleBar; onResume and onWxAuthEvent call it and rely on that
     * having happened first.
     */
    AccountListPresenter<AccountListView> presenter;

    private RecyclerView recyclerView;
    BindAccountAdapter adapter;
    /**
     * Package-visible, like adapter, so classes in this package that are given the activity can
     * reach it.
     */
    IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.uc_res_act_bind_account;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        super.initTitleBar(savedInstanceState);

        setTitle(getString(R.string.bind_account));

        // The WeChat app id is read from the "com.talrerix.wx.appid" metadata entry and used for both
        // creating and registering the API.
        String weChatAppId = DensityUtils.getMetaData(getActivity(), "com.talrerix.wx.appid");
        // The app id comes from manifest metadata and is used both to create and to register the
        // API. The final false turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this.getContext(), weChatAppId, false);
        wxApi.registerApp(weChatAppId);

        recyclerView = (RecyclerView) findViewById(R.id.account_rv);

        // The adapter starts with no items; they arrive through showAccountList.
        adapter = new BindAccountAdapter(null);
        adapter.setOnItemClickListener(new BindAccountClickListener(this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, R.drawable.divider, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        presenter = new AccountListPresenterImpl<>();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so it reflects changes made while the screen was
        // in the background.
        presenter.loadAccountList();
    }

    @Override
    public void showAccountList(List<BindAccountResponse> oAccounts) {
        adapter.setItems(oAccounts);
        // A full refresh is needed after the new list is handed to the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * A sticky event posted before this subscriber registered is still delivered on registration,
     * on the main thread. Removing it at once keeps later registrations from receiving the same
     * value again, so each event sends one bind request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxAuthEvent(StringHolder holder) {
        EventBus.getDefault().removeStickyEvent(holder);
        presenter.bindAccount(ThirdPartyAccountType.WECHAT.getValue(), holder.getValue());
    }

    /**
     * accountKey is carried into the confirm listener on the left button. The right button
     * cancels, and the show and dismiss listeners get this activity.
     */
    final void showUnbindDialog(String accountKey) {
        String content = "解除微信号关联后，您将无法使用微信号登录云帆app，且无法通过微信公众号查询订单进行还款等操作，确定解除与当前微信号的关联么？";
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setContent(content);
        builder.setLeftText("确定");
        builder.setRightText("取消");
        builder.setLeftClickListener(new UnbindConfirmClickListener(this, accountKey));
        builder.setRightClickListener(new UnbindCancelClickListener(this));
        Dialog dialog = builder.build();
        dialog.setOnDismissListener(new UnbindDialogDismissListener(this));
        dialog.setOnShowListener(new UnbindDialogShowListener(this));
        dialog.show();
    }
}
