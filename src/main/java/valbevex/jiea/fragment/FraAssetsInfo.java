/*
 * Shows and edits a customer's house and car asset answers, then submits them. onCreate restores
 * or creates assetsInfoBean and creditTabBean, and onCreateView binds the views. initViews sets up
 * the submit checks and text watchers, and loadDetail asks the server for saved details. Each
 * dialog pick or server reply writes into assetsInfoBean and calls refreshStatus, which shows or
 * hides the mortgage and monthly-payment rows and adds them to or drops them from submitControl's
 * checks. When the tab's edit value is 2, a read-only list built from the bean replaces the form.
 * Submit sends the bean's body and passes the outcome to a hosting ActCreditBasicInfo.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.credit.ActCreditBasicInfo;
import valbevex.jiea.adapter.BasicInfoAdapter;
import valbevex.jiea.dialog.BaseDialog;
import valbevex.jiea.dialog.CarStatusDialog;
import valbevex.jiea.dialog.HouseStatusDialog;
import valbevex.jiea.dialog.MortgageStatusDialog;
import valbevex.jiea.model.AssetsInfoBean;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.EmptyLayout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

/**
 * 资产信息
 */
public class FraAssetsInfo extends FraBase {
    //房  产
    @Bind(R.id.house_status_tv) TextView houseStatusTv;
    @Bind(R.id.arrow_iv1) ImageView arrowIv1;
    @Bind(R.id.mortgage_status_tv) TextView mortgageStatusTv;
    @Bind(R.id.arrow_iv2) ImageView arrowIv2;
    @Bind(R.id.payment_house_lone_et) EditText paymentHouseLoanEt;

    //车 产
    @Bind(R.id.car_status_tv) TextView carStatusTv;
    @Bind(R.id.arrow_iv3) ImageView arrowIv3;
    @Bind(R.id.payment_car_loan_et) EditText paymentCarLoanEt;

    //提交
    @Bind(R.id.submit_btn) Button submitBtn;

    //输入框或者列表
    @Bind(R.id.editable_layout) ScrollView editableLayout;
    @Bind(R.id.no_editable_layout) ListView noEditableLayout;//列表
    @Bind(R.id.empty_layout) EmptyLayout emptyLayout;

    @Bind(R.id.mortgage_status_parent_layout) RelativeLayout mortgageStatusParentLayout;
    @Bind(R.id.payment_house_lone_parent_layout) RelativeLayout paymentHouseLoanParentLayout;//房贷月供
    @Bind(R.id.payment_car_loan_parent_layout) RelativeLayout paymentCarLoanParentLayout;//车贷月供

    /**
     * Built around submitBtn in initViews. refreshStatus then changes which views it checks as
     * rows appear and disappear.
     */
    SubmitControl submitControl;
    /**
     * Comes from the "data" argument or from saved state. Its getEdit value chooses the read-only
     * list, and its getDetailStatus value decides whether details are loaded.
     */
    CreditTabBean creditTabBean;
    /**
     * Holds all form values. DetailCallback replaces it as a whole, the watchers and dialog
     * callbacks change it, and onSaveInstanceState saves it.
     */
    AssetsInfoBean assetsInfoBean;

    /**
     * 初始化页面
     */
    private void initViews() {
        // Runs after ButterKnife.bind, so the fields are set. The check starts with the house and
        // car status texts only; refreshStatus adds the mortgage and payment fields when their
        // rows are shown.
        submitControl = new SubmitControl(submitBtn);
        submitControl.addCheckViews(new TextView[]{houseStatusTv, carStatusTv});

        emptyLayout.setOnRefreshClick(new RefreshListener(this));
        paymentHouseLoanEt.addTextChangedListener(new HouseLoanTextWatcher(this));
        paymentCarLoanEt.addTextChangedListener(new CarLoanTextWatcher(this));

        //无法编辑
        if (creditTabBean != null && creditTabBean.getEdit() == 2 && assetsInfoBean != null) {
            // On a fresh start the bean is still the empty one from onCreate, so this list shows
            // its contents before any reply. DetailCallback sets the adapter again once the
            // details arrive.
            BasicInfoAdapter adapter = new BasicInfoAdapter(getActivity(), assetsInfoBean.getStringList());
            noEditableLayout.setAdapter(adapter);
            noEditableLayout.setVisibility(View.VISIBLE);
            editableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新状态
     */
    final void refreshStatus() {
        // Before a bean exists nothing is drawn. Each branch below both sets visibility and adds
        // or removes the check, so repeated calls stay consistent. For example, switching the
        // house type from 3 to 1 hides both rows and drops both checks.
        if (assetsInfoBean == null) return;

        //房产
        if (!TextUtils.isEmpty(assetsInfoBean.getHouseStatusText())) {
            // Empty text leaves whatever the view already shows.
            houseStatusTv.setText(assetsInfoBean.getHouseStatusText());
        }

        // House types 2 and 3 show the mortgage row and require it; only type 3 also shows the
        // monthly house-loan payment.
        if (assetsInfoBean.getHousePropertyType() == 2 || assetsInfoBean.getHousePropertyType() == 3) {
            mortgageStatusTv.setText(assetsInfoBean.getMortgageStatusText());
            mortgageStatusParentLayout.setVisibility(View.VISIBLE);
            submitControl.addCheckViews(new TextView[]{mortgageStatusTv});
        } else {
            mortgageStatusParentLayout.setVisibility(View.GONE);
            submitControl.removeCheckViews(new View[]{mortgageStatusTv});
        }

        if (assetsInfoBean.getHousePropertyType() == 3) {
            submitControl.addCheckViews(new TextView[]{paymentHouseLoanEt});
            // The double is cast to long before concatenation, so 1500.75 is shown as "1500".
            // setText also fires HouseLoanTextWatcher, which writes 1500.0 back into the bean.
            paymentHouseLoanEt.setText((long) assetsInfoBean.getHouseMonthlyRepay() + "");
            paymentHouseLoanParentLayout.setVisibility(View.VISIBLE);
        } else {
            submitControl.removeCheckViews(new View[]{paymentHouseLoanEt});
            paymentHouseLoanParentLayout.setVisibility(View.GONE);
        }

        //车产
        if (!TextUtils.isEmpty(assetsInfoBean.getCarStatusText())) {
            carStatusTv.setText(assetsInfoBean.getCarStatusText());
        }

        // Only type 3 shows the monthly car-loan payment. Like the house-loan field, it is
        // added to or removed from submitControl's checks.
        if (assetsInfoBean.getCarPropertyType() == 3) {
            submitControl.addCheckViews(new TextView[]{paymentCarLoanEt});
            // This follows the same truncation and write-back as the house payment, through
            // CarLoanTextWatcher.
            paymentCarLoanEt.setText((long) assetsInfoBean.getCarMonthlyRepay() + "");
            paymentCarLoanParentLayout.setVisibility(View.VISIBLE);
        } else {
            submitControl.removeCheckViews(new View[]{paymentCarLoanEt});
            paymentCarLoanParentLayout.setVisibility(View.GONE);
        }
    }

    //点击事件
    @OnClick({R.id.submit_btn, R.id.house_status_layout, R.id.mortgage_status_layout, R.id.car_status_layout})
    public void onClick(View v) {
        // One handler serves four ids: the submit button and three rows, each of which opens a
        // selector dialog.
        switch (v.getId()) {
            case R.id.submit_btn://提交
                // Records the submit tap with the statistics singleton before sending.
                UIOperationStatistics.getInstance(JieaApplication.getInstance()).record("1", "4");//资产提交
                submitInfo();
                break;
            case R.id.house_status_layout: {//房产
                // The arrow shows arrow_select while the dialog is open, and
                // HouseStatusDismissListener sets arrow_select_1 back.
                arrowIv1.setImageResource(R.mipmap.arrow_select);
                //房产
                HouseStatusDialog houseStatusDialog = new HouseStatusDialog(getContext(), assetsInfoBean.getHousePropertyType(),
                        new HouseStatusSelectCallback(this));
                // The dialog opens on the bean's current house type. A pick goes through
                // HouseStatusSelectCallback, which stores the type and redraws.
                houseStatusDialog.setOnDismissListener(new HouseStatusDismissListener(this));
                houseStatusDialog.show();
            }
            break;
            case R.id.mortgage_status_layout: {//房产抵押
                arrowIv2.setImageResource(R.mipmap.arrow_select);
                // The dialog opens on the bean's current mortgage type. Its callback stores the
                // chosen value and calls refreshStatus.
                MortgageStatusDialog mortgageStatusDialog = new MortgageStatusDialog(getContext(), assetsInfoBean.getHouseMortgageType(),
                        new MortgageStatusSelectCallback(this));
                mortgageStatusDialog.setOnDismissListener(new MortgageStatusDismissListener(this));
                mortgageStatusDialog.show();
            }
            break;
            case R.id.car_status_layout: {//车产
                arrowIv3.setImageResource(R.mipmap.arrow_select);
                //车产
                CarStatusDialog carStatusDialog = new CarStatusDialog(this.getContext(), assetsInfoBean.getCarPropertyType(), new CarStatusSelectCallback(this));
                // The dialog opens on the bean's current car type. CarStatusDismissListener resets
                // arrowIv3 when it closes.
                carStatusDialog.setOnDismissListener(new CarStatusDismissListener(this));
                carStatusDialog.show();
            }
            break;
        }
    }

    //提交数据
    private void submitInfo() {
        ((ActBase) getActivity()).recordRequest("/customer/submitHouseInfo", null, null);
        NetHelper.setAction(103, null);
        // Sends the bean's getBody() as it stands at the time of the tap, so it includes every
        // value the watchers and dialogs have written. SubmitCallback handles the reply.
        NetHelper.submitHouseInfo(assetsInfoBean.getBody(), new SubmitCallback(this));
    }

    /**
     * 加载详情
     */
    final void loadDetail() {
        // Loads only when creditTabBean exists and its detail status is not 1; otherwise the form
        // keeps the bean it already has. emptyLayout stays in the loading state until
        // DetailCallback dismisses it or sets the error state.
        if (creditTabBean != null && creditTabBean.getDetailStatus() != 1) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            NetHelper.getAssetsDetail(new DetailCallback(this));
        }
    }

    @Override
    public void onLoginUpdate() {
        // Reloads the details after a login change. FraBase registers this fragment for these
        // calls only while it is visible.
        loadDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start needs arguments carrying "data" and begins with an empty bean. A recreate
        // reads both beans back from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            assetsInfoBean = new AssetsInfoBean();
            creditTabBean = (CreditTabBean) getArguments().getSerializable("data");
        } else {
            creditTabBean = (CreditTabBean) savedInstanceState.getSerializable("creditTabBean");
            assetsInfoBean = (AssetsInfoBean) savedInstanceState.getSerializable("assetsInfoBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds it
        // itself. Binding must come first so initViews finds the fields, and loadDetail comes last
        // so emptyLayout exists.
        View view = inflater.inflate(R.layout.fra_assets_info, container, false);
        ButterKnife.bind(this, view);
        initViews();
        loadDetail();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the fields are null. The server callbacks check emptyLayout for null and
        // return, so a late reply does nothing.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both beans are stored as Serializable under the keys that onCreate reads back.
        outState.putSerializable("creditTabBean", creditTabBean);
        outState.putSerializable("assetsInfoBean", assetsInfoBean);
        super.onSaveInstanceState(outState);
    }

    static class RefreshListener implements View.OnClickListener {
        private final FraAssetsInfo fragment;

        RefreshListener(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Retry from emptyLayout's error state.
            fragment.loadDetail();
        }
    }

    /** The typed monthly house-loan payment goes into the bean (empty: 0). */
    static class HouseLoanTextWatcher extends SubmitControl.BasicWatcher {
        private final FraAssetsInfo fragment;

        HouseLoanTextWatcher(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit and on the setText in refreshStatus, so the bean follows the
            // field; typing "250" stores 250.0. The watcher reads fragment.assetsInfoBean each
            // time, so it also writes into a bean that DetailCallback has just swapped in.
            fragment.assetsInfoBean.setHouseMonthlyRepay(TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString()));
        }
    }

    static class CarLoanTextWatcher extends SubmitControl.BasicWatcher {
        private final FraAssetsInfo fragment;

        CarLoanTextWatcher(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Works the same way as the house watcher, storing the value through
            // setCarMonthlyRepay.
            fragment.assetsInfoBean.setCarMonthlyRepay(TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString()));
        }
    }

    static class HouseStatusSelectCallback implements BaseDialog.SelectCallback {
        private final FraAssetsInfo fragment;

        HouseStatusSelectCallback(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSelected(String displayName, int typeId) {
            // displayName is not used. Only the id is stored, and refreshStatus draws the shown
            // text from the bean.
            fragment.assetsInfoBean.setHousePropertyType(typeId);
            fragment.refreshStatus();
        }
    }

    static class HouseStatusDismissListener implements DialogInterface.OnDismissListener {
        private final FraAssetsInfo fragment;

        HouseStatusDismissListener(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Resets the arrow whether or not a value was picked.
            fragment.arrowIv1.setImageResource(R.mipmap.arrow_select_1);
        }
    }

    static class MortgageStatusSelectCallback implements MortgageStatusDialog.MortgageStatusCallback {
        private final FraAssetsInfo fragment;

        MortgageStatusSelectCallback(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStatusSelected(String status, int value) {
            // The value becomes the mortgage type, and refreshStatus redraws mortgageStatusTv from
            // getMortgageStatusText.
            fragment.assetsInfoBean.setHouseMortgageType(value);
            fragment.refreshStatus();
        }
    }

    static class MortgageStatusDismissListener implements DialogInterface.OnDismissListener {
        private final FraAssetsInfo fragment;

        MortgageStatusDismissListener(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            fragment.arrowIv2.setImageResource(R.mipmap.arrow_select_1);
        }
    }

    static class CarStatusSelectCallback implements BaseDialog.SelectCallback {
        private final FraAssetsInfo fragment;

        CarStatusSelectCallback(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSelected(String displayName, int typeId) {
            // A car type of 3 then makes refreshStatus show the car-loan payment row and require
            // it.
            fragment.assetsInfoBean.setCarPropertyType(typeId);
            fragment.refreshStatus();
        }
    }

    static class CarStatusDismissListener implements DialogInterface.OnDismissListener {
        private final FraAssetsInfo fragment;

        CarStatusDismissListener(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            fragment.arrowIv3.setImageResource(R.mipmap.arrow_select_1);
        }
    }

    /** The answer goes to the basic-info screen, which moves on or shows the failure. */
    static class SubmitCallback implements IDataListener<ResponseBean> {
        private final FraAssetsInfo fragment;

        SubmitCallback(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The reply reaches only an ActCreditBasicInfo host. After detach getActivity()
            // returns null, which fails instanceof, so a late reply does nothing.
            if (fragment.getActivity() instanceof ActCreditBasicInfo) {
                ((ActCreditBasicInfo) fragment.getActivity()).onSubmitSuccess();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (fragment.getActivity() instanceof ActCreditBasicInfo) {
                ((ActCreditBasicInfo) fragment.getActivity()).onSubmitFailure(code, msg);
            }
        }
    }

    /** Fills the form (or the read-only list) with the assets kept on the server. */
    static class DetailCallback implements IDataListener<ResponseBean> {
        private final FraAssetsInfo fragment;

        DetailCallback(FraAssetsInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // emptyLayout is null once the views are unbound, so a reply after onDestroyView is
            // ignored.
            if (fragment.emptyLayout == null) {
                return;
            }
            fragment.emptyLayout.dismiss();
            // The whole bean is replaced, so anything typed before the reply is overwritten by the
            // server's values.
            fragment.assetsInfoBean = JSON.parseObject(data.getBody(), AssetsInfoBean.class);
            fragment.refreshStatus();
            // creditTabBean is not null-checked here because loadDetail starts this request only
            // when it is non-null.
            if (fragment.creditTabBean.getEdit() == 2) {
                fragment.noEditableLayout.setAdapter(new BasicInfoAdapter(fragment.getActivity(), fragment.assetsInfoBean.getStringList()));
                fragment.noEditableLayout.setVisibility(View.VISIBLE);
                fragment.editableLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (fragment.emptyLayout != null) {
                // Shows the error state, whose refresh click calls loadDetail again.
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }
}
