/*
 * Shows the credit screen: a score with a progress bar, the amount that can be withdrawn, and a
 * grid of credit items the user can open. Every onResume calls loadData. It shows a loading state
 * and asks the server for guest or user details, choosing by whether Const.userId is -1.
 * CreditDataListener stores each item in tabBeans, keyed by detail type, fills the grid adapter
 * and calls showContent; on failure it calls showLoadError. Whether tabBeans is still empty
 * decides between the full-screen empty layout and the inline spinner with a retry dialog. Grid
 * taps go by detail type to per-item screens, to login for guests, or to a status toast.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.adapter.CreditTabAdapter;
import valbevex.jiea.model.CreditBean;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.DialogStyleEmptyLayout;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.LoadingView;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBar;

    @Bind(R.id.withdrawals_amount_tv)
    TextView withdrawalsAmountTv;

    @Bind(R.id.verify_iv)
    ImageView verifyIv;

    @Bind(R.id.loading_view)
    LoadingView loadingView;

    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    @Bind(R.id.credit_pb)
    ProgressBar creditPb;

    @Bind(R.id.creadit_score_tv)
    TextView creditScoreTv;

    @Bind(R.id.tab_layout)
    LinearLayout tabLayout;

    @Bind(R.id.tab_gv)
    GridView tabGv;

    @Bind(R.id.empty_layout)
    DialogStyleEmptyLayout emptyLayout;

    CreditTabAdapter tabAdapter;

    /**
     * Detail type to item, shared with the adapter and read by onItemClick and onActivityResult.
     * It is only added to and never cleared, so it stays empty until a successful load that
     * returns items. A type missing from a later response keeps its earlier bean.
     */
    Map<Integer, CreditTabBean> tabBeans = new HashMap<>();

    /**
     * Replaced on every tap of the verify icon. Only the latest dialog is kept, so only that one
     * can be dismissed in onDestroy.
     */
    private SweetAlertDialog pendingDialog;
    /**
     * Built lazily on the first load error after content exists, then shown again on later errors.
     */
    private SweetAlertDialog serverErrorDialog;

    /**
     * One listener instance serves both the guest request and the user request.
     */
    private IDataListener<ResponseBean> dataListener = new CreditDataListener(this);

    /**
     * Tells the user why an item that cannot be edited did not open. Status 2 with edit 2 gives
     * the lock notice, and status 3 with edit 2 gives the server's update message. Any other case
     * gives the generic notice unless item 1 is pending. Example: status 3 with edit 1, while item
     * 1 has status 5, shows no toast. A null bean shows nothing.
     */
    private void showTabStatusToast(CreditTabBean bean) {
        if (bean != null) {
            if (bean.getDetailStatus() == 2 && bean.getEdit() == 2) {
                MToast.showToast(R.string.lock_authentication);
            } else if (bean.getDetailStatus() == 3 && bean.getEdit() == 2) {
                MToast.showToast(bean.getUpdateMsg());
            } else if (!hasPendingStatus()) {
                MToast.showToast(R.string.credit_previous_notice);
            }
        }
    }

    /**
     * Leaves the loading state after a successful load. The verify icon appears only if some item
     * had detail status 2. The withdraw text in the title bar is shown here only in dev mode;
     * onResume and showLoadError hide it otherwise.
     */
    private void showContent(boolean haveVerify) {
        loadingLayout.setVisibility(View.GONE);
        loadingView.stop();

        withdrawalsAmountTv.setVisibility(View.VISIBLE);
        verifyIv.setVisibility(haveVerify ? View.VISIBLE : View.GONE);
        if (DevUtils.isDevMode()) {
            titleBar.rightText_tv.setVisibility(View.VISIBLE);
        }
        emptyLayout.dismiss();
    }

    /**
     * Needs the bound fields, so it runs after ButterKnife.bind. The adapter starts with no items
     * until the first response arrives.
     */
    private void initViews() {
        titleBar.title_tv.setText(R.string.credit_score);
        titleBar.rightText_tv.setText(R.string.withdrawals);

        // A transparent selector stops the grid from drawing its default highlight over tapped
        // cells.
        tabGv.setSelector(new ColorDrawable(Color.TRANSPARENT));

        tabAdapter = new CreditTabAdapter(this, null);
        tabGv.setAdapter(tabAdapter);
        tabGv.setOnItemClickListener(this);

        emptyLayout.setOnRefreshClick(new RefreshClickListener(this));

        // The listener is never removed, so cell heights are worked out again on every layout pass
        // of the tab area, including the pass after new data arrives.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }

    /**
     * The dialog explains the amount still waiting for review. Touching outside it or pressing
     * confirm only closes it.
     */
    private void showPendingDialog() {
        pendingDialog = new SweetAlertDialog(this);
        pendingDialog.setCanceledOnTouchOutside(true);
        pendingDialog.setTitleText("待审核的额度");
        pendingDialog.setContentText("您还有一部分未审核的额度，待审核通过后，此额度会直接加到提现金额中，耐心等待会有意外惊喜哦~");
        pendingDialog.setConfirmText("我了解了");
        pendingDialog.setConfirmClickListener(new ConfirmClickListener(this));
        pendingDialog.show();
    }

    /**
     * Called from onResume, from the empty layout's refresh and from the retry dialog. Requests on
     * these two paths are cancelled before a new load starts; onDestroy cancels the same paths.
     */
    final void loadData() {
        showLoading();

        JieaApplication.cancelRequests("/customer/getAnnexList");
        JieaApplication.cancelRequests("/customer/getMergeDetailsStatus");

        // A user id of -1 selects the guest details request, and onItemClick uses the same test to
        // send guests to login.
        if (((Long) Const.userId.get()).longValue() == -1L) {
            NetHelper.getGuestCreditDetails(dataListener);
        } else {
            NetHelper.getCreditDetails(dataListener);
        }
    }

    /**
     * On a first load with no items yet, the empty layout covers the screen with its loading look.
     * Later loads keep the old content visible and show the inline spinner instead. The amount is
     * made INVISIBLE rather than GONE so it keeps its space, and the verify icon is hidden until
     * showContent decides again.
     */
    private void showLoading() {
        if (tabBeans.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            emptyLayout.dismiss();

            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.start();

            withdrawalsAmountTv.setVisibility(View.INVISIBLE);
            verifyIv.setVisibility(View.GONE);
        }
    }

    /**
     * With no items yet, the empty layout shows its network error, and its refresh calls loadData.
     * Otherwise the old grid stays, the amount reads "--", and the retry dialog opens. Either way
     * the withdraw text in the title bar is hidden.
     */
    final void showLoadError() {
        if (tabBeans.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadingView.stop();

            withdrawalsAmountTv.setVisibility(View.VISIBLE);
            withdrawalsAmountTv.setText("--");
            verifyIv.setVisibility(View.GONE);

            showServerErrorDialog();
        }

        titleBar.rightText_tv.setVisibility(View.GONE);
    }

    private void showServerErrorDialog() {
        if (serverErrorDialog == null) {
            // The second argument picks the dialog style from the dialog library. Retry closes the
            // dialog and reloads; cancel only closes it.
            serverErrorDialog = new SweetAlertDialog(this, 6);
            serverErrorDialog.setCanceledOnTouchOutside(true);
            serverErrorDialog.setTitleText("提示");
            serverErrorDialog.setContentText("服务器正在开小差，请重试");
            serverErrorDialog.setCancelText("取消");
            serverErrorDialog.setConfirmText("重试");
            serverErrorDialog.setConfirmClickListener(new RetryClickListener(this));
            serverErrorDialog.setCancelClickListener(new CancelClickListener(this));
        }

        serverErrorDialog.show();
    }

    /**
     * Reads the item keyed 1, where detail status 3 or 5 counts as pending. A missing key 1
     * counts as not pending.
     */
    private boolean hasPendingStatus() {
        CreditTabBean handCard = tabBeans.get(1);
        if (handCard == null) {
            return false;
        }
        int resultInHandCard = handCard.getDetailStatus();
        return resultInHandCard == 3 || resultInHandCard == 5;
    }

    /**
     * Request 100 comes back from the real-name screen that onItemClick opens for item type 1. On
     * success the basic info screen opens with items 101 and 9. A type the server did not return
     * goes into the list as null. Request 101 opens card binding with item 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                Intent intent = new Intent(CreditActivity.this, CreditBasicInfoActivity.class);
                ArrayList<CreditTabBean> objList = new ArrayList<>();
                objList.add(tabBeans.get(101));
                objList.add(tabBeans.get(9));
                intent.putExtra("data", objList);
                startActivity(intent);
            } else if (requestCode == 101) {
                Intent intent = new Intent(this, CreditBindCardActivity.class);
                intent.putExtra("int_data", 1);
                intent.putExtra("data", tabBeans.get(2));
                startActivity(intent);
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_iv:
                showPendingDialog();
                break;

            case R.id.title_left_btn:
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.rightText_tv:
                // Logs the tap, opens the withdrawals screen with int_data 102, and then starts a
                // withdrawals sync with no listener.
                UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "17");

                Intent intent = new Intent(this, ActWithdrawals.class);
                intent.putExtra("int_data", 102);
                startActivity(intent);

                NetHelper.syncWithdrawals(this, null);
                break;

            default:
                break;
        }
    }

    /**
     * Data is not loaded here; onResume loads it, including on the first start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_credit);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Closes any dialog still showing and cancels requests on the two paths that loadData also
     * cancels, before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }

        if (serverErrorDialog != null) {
            serverErrorDialog.dismiss();
        }

        JieaApplication.cancelRequests("/customer/getAnnexList");
        JieaApplication.cancelRequests("/customer/getMergeDetailsStatus");

        super.onDestroy();
    }

    /**
     * Guests always go to login, whatever item was tapped. Type 1 always opens. A logged-in user
     * goes straight to basic info; otherwise the real-name screen opens with request 100, and
     * onActivityResult continues from there. Types 4 to 8 open their screen only when edit is 1,
     * and show the status toast otherwise. Other types do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (((Long) Const.userId.get()).longValue() == -1L) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            CreditTabBean bean = (CreditTabBean) parent.getItemAtPosition(position);
            if (bean != null) {
                switch (bean.getDetailType()) {
                    case 1:
                        UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "29");

                        if (Const.isLoggedIn()) {
                            Intent intent = new Intent(CreditActivity.this, CreditBasicInfoActivity.class);
                            ArrayList<CreditTabBean> objList = new ArrayList<>();
                            objList.add(tabBeans.get(101));
                            objList.add(tabBeans.get(9));
                            intent.putExtra("data", objList);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CreditActivity.this, CreditAuthRealNameActiviy.class);
                            ArrayList<CreditTabBean> objList = new ArrayList<>();
                            objList.add(tabBeans.get(101));
                            objList.add(tabBeans.get(9));
                            intent.putExtra("data", objList);
                            startActivityForResult(intent, 100);
                        }
                        break;

                    case 4:
                        UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "30");
                        if (bean.getEdit() == 1) {
                            Intent intent = new Intent(CreditActivity.this, ActCreditPhone.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                        } else {
                            showTabStatusToast(bean);
                        }
                        break;

                    case 7:
                        UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "32");
                        if (bean.getEdit() == 1) {
                            Intent intent = new Intent(CreditActivity.this, CreditCardBillActivity.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                        } else {
                            showTabStatusToast(bean);
                        }
                        break;

                    case 5:
                        UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "31");
                        if (bean.getEdit() == 1) {
                            Intent intent = new Intent(CreditActivity.this, ActCreditTaobao.class);
                            // Types 5 and 8 pass the map's bean for their type rather than the
                            // tapped one. These are the same unless the response held two items of
                            // one type, in which case the map keeps the last.
                            intent.putExtra("data", tabBeans.get(5));
                            startActivity(intent);
                        } else {
                            showTabStatusToast(bean);
                        }
                        break;

                    case 8:
                        UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "34");
                        if (bean.getEdit() == 1) {
                            Intent intent = new Intent(CreditActivity.this, CreditBankBillActivity.class);
                            intent.putExtra("data", tabBeans.get(8));
                            startActivity(intent);
                        } else {
                            showTabStatusToast(bean);
                        }
                        break;

                    case 6:
                        UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "33");
                        if (bean.getEdit() == 1) {
                            Intent intent = new Intent(CreditActivity.this, ActCreditReport.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                        } else {
                            showTabStatusToast(bean);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Back finishes with RESULT_OK and consumes the event, the same as the title back button.
     * Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Reloads on every resume, so returning from an item screen shows its new status. Outside dev
     * mode the withdraw text is hidden before loading starts.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!DevUtils.isDevMode()) {
            titleBar.rightText_tv.setVisibility(View.GONE);
        }

        loadData();
    }
    /**
     * The credit items from the server: each is kept by its type; types 1 and 4 to 8 fill the
     * grid. The score, its bar and the amount that can be withdrawn are shown.
     */
    static class CreditDataListener implements IDataListener<ResponseBean> {
        CreditActivity activity;

        CreditDataListener(CreditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The item loop below is skipped when the response has no detail list; the grid is
            // then cleared while the score and amount still update.
            CreditBean credit = JSON.parseObject(data.getBody(), CreditBean.class);
            List<CreditTabBean> gridItems = new ArrayList<>();
            boolean haveVerify = false;
            if (credit.getDetailList() != null) {
                for (CreditTabBean bean : credit.getDetailList()) {
                    // Every item goes into the map, including types read elsewhere (2, 9, 101)
                    // that never appear in the grid.
                    activity.tabBeans.put(bean.getDetailType(), bean);
                    if (bean.getDetailType() == 1 || (bean.getDetailType() >= 4 && bean.getDetailType() <= 8)) {
                        gridItems.add(bean);
                    }
                    // The flag stays true once any item has detail status 2, and it controls the
                    // verify icon in showContent.
                    haveVerify |= bean.getDetailStatus() == 2;
                }
            }
            activity.tabAdapter.setItems(gridItems);
            activity.tabAdapter.setBeanByType(activity.tabBeans);
            activity.tabAdapter.notifyDataSetChanged();
            activity.creditScoreTv.setText(String.valueOf(credit.getCreditScore()));
            // The maximum is set before the progress so the new score is not clamped to the old
            // maximum. Example: a total of 800 and a score of 600 fill the bar to 75%.
            activity.creditPb.setMax(credit.getTotalCreditScore());
            activity.creditPb.setProgress(credit.getCreditScore());
            activity.withdrawalsAmountTv.setText(FormatUtils.formatAmount(credit.getEncashmentAmount()));
            activity.showContent(haveVerify);
        }

        @Override
        public void onError(int code, String msg) {
            activity.showLoadError();
        }
    }

    /**
     * Gives the grid's cells the height that lets its rows fill the tab area.
     */
    static class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        CreditActivity activity;

        LayoutChangeListener(CreditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Rounds the item count up to whole rows of three cells. Example: 7 items give (7+2)/3
            // = 3 rows, so a 600-pixel tab area gives each cell a height of 200. With no items,
            // rows is 0 and the division is skipped.
            int rows = (activity.tabAdapter.getCount() + 2) / 3;
            if (rows > 0) {
                activity.tabAdapter.setMinHeight(activity.tabLayout.getHeight() / rows);
            }
        }
    }

    /**
     * Runs the full-screen empty layout's refresh button, which reloads the credit data.
     */
    static class RefreshClickListener implements DialogStyleEmptyLayout.OnRefreshClick {
        CreditActivity activity;

        RefreshClickListener(CreditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick() {
            activity.loadData();
        }
    }

    /**
     * Confirm on the pending-amount dialog only closes it.
     */
    static class ConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
        CreditActivity activity;

        ConfirmClickListener(CreditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Retry on the server error dialog closes it and reloads. A new failure shows the same dialog
     * again.
     */
    static class RetryClickListener implements SweetAlertDialog.OnSweetClickListener {
        CreditActivity activity;

        RetryClickListener(CreditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
            activity.loadData();
        }
    }

    /**
     * Cancel on the server error dialog closes it and leaves the "--" amount in place.
     */
    static class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {
        CreditActivity activity;

        CancelClickListener(CreditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
        }
    }
}
