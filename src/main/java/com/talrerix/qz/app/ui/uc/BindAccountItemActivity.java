/*
 * Shows the bound accounts for one third-party type and is reached through "/bindAccountItem/",
 * with the type in the "thirdAccountType" extra. initTitleBar sets accountType, from the intent
 * through router injection on first start or from saved state after recreation, then builds the
 * list and presenter and requests the items. initData and accepted login events request them
 * again. showAccountItems fills the adapter, and showUnbindDialog confirms an unbind through
 * separate listener classes.
 */
package com.talrerix.qz.app.ui.uc;

import valbevex.jiea.R;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.app.ui.uc.adapter.BindAccountItemAdapter;
import com.talrerix.qz.uc.contract.AccountItemPresenter;
import com.talrerix.qz.uc.presenter.impl.AccountItemPresenterImpl;
import com.talrerix.qz.uc.view.AccountItemView;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.CommonDialog.CommonDialogBuilder;
import com.obbetia.nirvana.base.model.NetRequestHolder;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.entity.response.BindAccountItemEntity;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.widget.DividerItemDecoration;

import java.util.List;

/**
 * 绑定第三方帐号列表
 */
@Route(path = "/bindAccountItem/")
public class BindAccountItemActivity extends BaseActivity implements AccountItemView {

    /**
     * The same "thirdAccountType" key names the intent extra, the saved-state entry and the
     * injector's read, so changing one means changing all three.
     */
    @Autowired
    String accountType;

    AccountItemPresenter<AccountItemView> presenter;

    private RecyclerView recyclerView;
    BindAccountItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.uc_res_act_bind_account_item;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        super.initTitleBar(savedInstanceState);

        // After recreation the saved bundle is used instead of intent injection;
        // onSaveInstanceState stored the value there.
        if (null == savedInstanceState) {
            Router.getInstance().inject(this);
        } else {
            accountType = savedInstanceState.getString("thirdAccountType");
        }

        setTitle(getString(R.string.bind_account));

        adapter = new BindAccountItemAdapter(null);
        adapter.setOnItemClickListener(new BindAccountItemClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.account_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, R.drawable.divider, 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        presenter = new AccountItemPresenterImpl<>();
        presenter.attachView(this);

        // This request needs the presenter to be attached first, which happens just above.
        presenter.loadAccountItems(accountType);
    }

    @Override
    public void initData() {
        presenter.loadAccountItems(accountType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("thirdAccountType", accountType);
    }

    @Override
    public boolean onLoginEvent(NetRequestHolder holder) {
        // Only when the base handler returns true is the request named by the holder's signature
        // repeated here. For example, "unbinding_account" calls unbindAccount with the original
        // params. Other signatures do nothing here but still return true.
        boolean result = super.onLoginEvent(holder);
        if (!result) {
            return result;
        }

        if ("get_bind_account_list".equals(holder.getRequest().getSignature())) {
            presenter.loadAccountItems(accountType);
        } else if ("unbinding_account".equals(holder.getRequest().getSignature())) {
            presenter.unbindAccount(accountType, holder.getRequest().getParams());
        }
        return result;
    }

    @Override
    public void showAccountItems(List<BindAccountItemEntity> oAccounts) {
        adapter.setItems(oAccounts);
        adapter.notifyDataSetChanged();
        // When the list is empty, the adapter is cleared first and then the load view is shown.
        if (CollectionUtils.isEmpty(oAccounts)) {
            showLoadView();
        }
    }

    /**
     * The accountType parameter shadows the field, so the confirm listener receives the caller's
     * value rather than this.accountType.
     */
    final void showUnbindDialog(String accountType, String accountKey) {
        String content = "解除微信号关联后，您将无法使用微信号登录云帆app，且无法通过微信公众号查询订单进行还款等操作，确定解除与当前微信号的关联么？";
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setContent(content);
        builder.setLeftText("确定");
        builder.setRightText("取消");
        builder.setLeftClickListener(new ItemUnbindConfirmClickListener(this, accountType, accountKey));
        builder.setRightClickListener(new ItemUnbindCancelClickListener(this));
        Dialog dialog = builder.build();
        dialog.setOnDismissListener(new ItemUnbindDialogDismissListener(this));
        dialog.setOnShowListener(new ItemUnbindDialogShowListener(this));
        dialog.show();
    }
}
