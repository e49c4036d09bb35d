/*
 * Shows a step with two choices, a taobao layout and a credit card layout, each with its own
 * status icon, plus a confirm button and an empty layout. On every resume it shows progress and
 * requests item status through NetHelper, and the response goes to responseListener. Which request
 * form it uses depends on whether Const.savedId holds -1. Clicking confirm opens CreditActivity
 * and finishes the host activity, while the two layouts start activities for a result with request
 * codes 100 and 101. setTabStatusIcon turns a numeric status into an icon, and showRedPacketDialog
 * picks between two dialogs based on the amount.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.credit.CreditActivity;
import valbevex.jiea.activity.credit.CreditCardBillActivity;
import valbevex.jiea.activity.credit.CreditTaobaoActivity;
import valbevex.jiea.dialog.QiXiFailRedPacketDialog;
import valbevex.jiea.dialog.QiXiRedPacketDialog;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.EmptyLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.GrowingIO;

public class TaobaoOrCreditCardFragment extends BaseFragment {
    @Bind(R.id.taobao_status_iv)
    ImageView taobaoStatusIv;
    @Bind(R.id.credit_card_status_iv)
    ImageView creditCardStatusIv;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Created during field initialization and handed this fragment, so the one listener instance
     * receives every item status response that loadItemStatus requests.
     */
    private IDataListener<ResponseBean> responseListener = new ItemStatusListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fra_taobao_or_credit_card, container, false);
        GrowingIO.setTabName(view, "引导流程中的淘宝或信用卡界面");
        JieaApplication.getInstance().register(this);
        // Binding has to come before setupEmptyLayout, because emptyLayout stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        setupEmptyLayout();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view hierarchy is torn down, so they must not be
        // touched until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume also refreshes the icons after returning from the taobao or
        // credit card activity.
        loadItemStatus();
    }

    /**
     * When fromValue returns null for an unrecognized status, the icon is hidden. Any recognized
     * status makes the icon visible and then picks its image.
     */
    final void setTabStatusIcon(int status, ImageView statusTv) {
        CreditActivity.CreditTabStatusType statusType = CreditActivity.CreditTabStatusType.fromValue(status);
        if (statusType == null) {
            // 如果是未知的状态不显示
            statusTv.setVisibility(View.GONE);
            return;
        } else {
            statusTv.setVisibility(View.VISIBLE);
        }

        // A recognized type with no case below leaves the icon visible but keeps whatever image it
        // already had.
        switch (statusType) {
            case NOT_AUTH:
                statusTv.setImageResource(R.mipmap.credit_not_auth);
                break;
            case AUTHENTICATING:
                statusTv.setImageResource(R.mipmap.credit_authenticating);
                break;
            case AUTH_SUCCESS:
                statusTv.setImageResource(R.mipmap.credit_auth_success);
                break;
            case AUTH_FAIL:
                statusTv.setImageResource(R.mipmap.credit_auth_fail);
                break;
            case UPDATABLE:
                statusTv.setImageResource(R.mipmap.credit_updatable);
                break;
        }
    }

    /**
     * A null redPacket shows nothing. A money value above 0 shows the success dialog with the rank
     * and the amount as text, and a value of 0 or less shows the fail dialog, which still displays
     * the rank.
     */
    private void showRedPacketDialog(final LoginBean.RedPacket redPacket) {
        if (redPacket != null) {
            int rank = redPacket.getNums();
            int money = redPacket.getMoney();
            if (money > 0) {
                QiXiRedPacketDialog qiXiRedPacketDialog = new QiXiRedPacketDialog(getActivity());
                qiXiRedPacketDialog.setSureClickListener(new RedPacketApplyListener(this));
                qiXiRedPacketDialog.setSureText("马上领钱");
                qiXiRedPacketDialog.setUserType("申请");
                qiXiRedPacketDialog.setRank(rank);
                qiXiRedPacketDialog.setMoneyText(String.valueOf(money));
                qiXiRedPacketDialog.setDesText1("填更多信息");
                qiXiRedPacketDialog.setDesText2("领钱享浪漫七夕！");
                qiXiRedPacketDialog.show();
            } else {
                QiXiFailRedPacketDialog qiXiFailRedPacketDialog = new QiXiFailRedPacketDialog(getActivity());
                qiXiFailRedPacketDialog.setSureClickListener(new FailRedPacketApplyListener(this));
                qiXiFailRedPacketDialog.setUserType("申请");
                qiXiFailRedPacketDialog.setDesText1("想要增加贷款额度？");
                qiXiFailRedPacketDialog.setDesText2("填更多信息，领钱浪漫七夕！");
                qiXiFailRedPacketDialog.setRank(rank);
                qiXiFailRedPacketDialog.show();
            }
        }
    }

    private void setupEmptyLayout() {
        emptyLayout.setOnRefreshClick(new RefreshClickListener(this));
    }

    final void loadItemStatus() {
        ((BaseActivity) getActivity()).showProgress(null, null, null);
        JieaApplication.recordApiPath("/customer/getItemStatus");
        // Unboxes the saved id; -1 selects the request variant without an id. If get() returns
        // null, the unboxing throws.
        if (((Long) Const.savedId.get()).longValue() == -1L) {
            NetHelper.getItemStatusWithoutId(responseListener);
        } else {
            NetHelper.getItemStatus(responseListener);
        }
    }

    /**
     * No ids are listed here, so the method tells the three clickable views apart by their id.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                UIOperationStatistics.getInstance(JieaApplication.getInstance()).reportOperation("1", "79");
                startActivity(new Intent(getActivity(), CreditActivity.class));
                // Finishing after startActivity removes this step from the back stack, so Back
                // from CreditActivity does not return here.
                getActivity().finish();
                break;
            case R.id.taobao_layout:
                Intent intent = new Intent(getActivity(), CreditTaobaoActivity.class);
                // Request codes 100 (taobao) and 101 (credit card) identify which flow a returned
                // result belongs to.
                startActivityForResult(intent, 100);
                break;
            case R.id.credit_card_layout:
                // 信用卡
                Intent creditIntent = new Intent(getActivity(), CreditCardBillActivity.class);
                startActivityForResult(creditIntent, 101);
                break;
        }
    }
}
