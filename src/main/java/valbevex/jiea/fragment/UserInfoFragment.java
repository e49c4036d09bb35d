/*
 * Shows, edits and submits a user's personal details (education, marriage, work, income, contact,
 * address, house and car) inside the credit basic-info flow. onCreateView binds the views,
 * registers the required fields with SubmitControl and calls loadUserInfo, which fetches a
 * UserInfoBean that fillForm copies into the widgets. Picker rows open dialogs whose callbacks
 * write the choice into both the row's label and userInfoBean, and add dependent fields to the
 * required set or remove them from it. submitForm validates the typed fields into the same bean,
 * asks for confirmation and posts it. BasicInfoListener then replaces the form with a read-only
 * list, and both beans survive recreation through the saved-state bundle.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.credit.CreditBasicInfoActivity;
import valbevex.jiea.adapter.BasicInfoAdapter;
import valbevex.jiea.dialog.BaseDialog;
import valbevex.jiea.dialog.CarStatusDialog;
import valbevex.jiea.dialog.EducationDialog;
import valbevex.jiea.dialog.HouseStatusDialog;
import valbevex.jiea.dialog.MarriageDialog;
import valbevex.jiea.dialog.RegionDialog;
import valbevex.jiea.dialog.WorkStatusDialog;
import valbevex.jiea.model.CityBean;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.DistrictBean;
import valbevex.jiea.model.ProvinceBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.model.UserInfoBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.DialogInterface;
import android.os.Bundle;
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

import com.android.volley.RequestQueue;

import java.math.BigDecimal;

/**
 * The host activity must be a CreditBasicInfoActivity, because the address row and the submit
 * callbacks cast getActivity() to it.
 */
public class UserInfoFragment extends BaseFragment {

    @Bind(R.id.education_status_tv)
    TextView educationStatusTv;
    @Bind(R.id.education_arrow_iv)
    ImageView educationArrowIv;

    @Bind(R.id.marriage_status_tv)
    TextView marriageStatusTv;
    @Bind(R.id.marriage_arrow_iv)
    ImageView marriageArrowIv;

    @Bind(R.id.work_status_tv)
    TextView workStatusTv;
    @Bind(R.id.work_arrow_iv)
    ImageView workArrowIv;

    @Bind(R.id.month_income_et)
    EditText monthIncomeEt;

    @Bind(R.id.company_phone_layout)
    RelativeLayout companyPhoneLayout;
    @Bind(R.id.area_et)
    EditText areaEt;
    @Bind(R.id.tel_et)
    EditText telEt;
    @Bind(R.id.extension_et)
    EditText extensionEt;

    @Bind(R.id.email_et)
    EditText emailEt;
    @Bind(R.id.qq_et)
    EditText qqEt;

    @Bind(R.id.current_address_tv)
    TextView currentAddressTv;
    @Bind(R.id.current_address_arrow_iv)
    ImageView currentAddressArrowIv;
    @Bind(R.id.detailed_address_et)
    EditText detailedAddressEt;

    @Bind(R.id.house_status_tv)
    TextView houseStatusTv;
    @Bind(R.id.house_arrow_iv)
    ImageView houseArrowIv;
    @Bind(R.id.house_loan_et)
    EditText houseLoanEt;

    @Bind(R.id.car_status_tv)
    TextView carStatusTv;
    @Bind(R.id.car_arrow_iv)
    ImageView carArrowIv;
    @Bind(R.id.car_loan_et)
    EditText carLoanEt;
    @Bind(R.id.house_loan_parent_layout)
    RelativeLayout houseLoanParentLayout;
    @Bind(R.id.car_loan_parent_layout)
    RelativeLayout carLoanParentLayout;
    @Bind(R.id.submit_btn)
    Button submitBtn;

    @Bind(R.id.editable_layout)
    ScrollView editableLayout;
    @Bind(R.id.no_editable_layout)
    ListView noEditableLayout;

    /**
     * Created empty in onCreate, replaced by the server copy in loadUserInfo, and changed in place
     * by the dialog callbacks and by submitForm.
     */
    UserInfoBean userInfoBean;
    /**
     * Built in initViews around submitBtn, so it exists only after onCreateView. It holds the set
     * of text views that currently count as required.
     */
    SubmitControl submitControl;
    /**
     * Read from the arguments or from saved state. When it is null, loadUserInfo fetches nothing,
     * and an edit value of 2 makes initViews show the read-only list.
     */
    CreditTabBean creditTabBean;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    public UserInfoFragment() {
    }

    /**
     * Handles the submit response. It reads the fragment's bean and views, so it must only fire
     * while the view is bound, which the request cancellation in onDestroyView supports.
     */
    class BasicInfoListener implements IDataListener<ResponseBean> {
        String url, params;

        BasicInfoListener(String url, String params) {
            this.url = url;
            this.params = params;
        }

        /**
         * Hides the progress shown before the request, then notifies the activity. The list is
         * built from userInfoBean, the same object that was just submitted, so it shows what was
         * sent.
         */
        @Override
        public void onSuccess(ResponseBean data) {
            ((BaseActivity) getActivity()).dismissLoading();
            ((CreditBasicInfoActivity) getActivity()).onSubmitSuccess();
            BasicInfoAdapter adapter = new BasicInfoAdapter(getActivity(),
                    userInfoBean.getStringList());
            noEditableLayout.setAdapter(adapter);

            // Swaps the form for the list. Setting edit to 2 on the saved tab bean makes initViews
            // choose the same list if the view is created again.
            noEditableLayout.setVisibility(View.VISIBLE);
            editableLayout.setVisibility(View.GONE);
            if (creditTabBean != null) {
                creditTabBean.setDetailStatus(3);
                creditTabBean.setEdit(2);
            }
        }
        /**
         * The form stays visible and editable so the user can correct it and submit again. The
         * server's message is shown as received.
         */
        @Override
        public void onError(int errorNo, String strMsg) {
            ((CreditBasicInfoActivity) getActivity()).dismissLoading();
            MToast.showToast(strMsg);

        }
    }

    /**
     * One handler for every picker row and the submit button, wired by the binder. Each picker
     * case switches the row arrow to the selected icon and opens a dialog preselected with the
     * bean's current value. DismissListener restores the arrow however the dialog closes.
     */
    @OnClick({R.id.education_layout, R.id.marriage_layout, R.id.work_layout,
            R.id.current_address_layout, R.id.house_status_layout, R.id.car_status_layout,
            R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.education_layout:
                educationArrowIv.setImageResource(R.mipmap.arrow_select);

                EducationDialog educationDialog = new EducationDialog(
                        getActivity(), userInfoBean.getEducation(),
                        new BaseDialog.SelectCallback() {
                            // The label gets the display name and the bean keeps the numeric id.
                            @Override
                            public void onSelected(String displayName, int typeId) {
                                educationStatusTv.setText(displayName);
                                userInfoBean.setEducation(typeId);
                            }
                        });
                educationDialog
                        .setOnDismissListener(new DismissListener(
                                educationArrowIv));
                educationDialog.show();
                break;
            case R.id.marriage_layout:
                marriageArrowIv.setImageResource(R.mipmap.arrow_select);
                MarriageDialog marriageDialog = new MarriageDialog(
                        getActivity(), userInfoBean.getMarriage(),
                        new BaseDialog.SelectCallback() {
                            @Override
                            public void onSelected(String displayName, int typeId) {
                                marriageStatusTv.setText(displayName);
                                userInfoBean.setMarriage(typeId);
                            }
                        });
                marriageDialog.setOnDismissListener(new DismissListener(
                        marriageArrowIv));
                marriageDialog.show();
                break;
            case R.id.work_layout:

                workArrowIv.setImageResource(R.mipmap.arrow_select);
                WorkStatusDialog workStatusDialog = new WorkStatusDialog(
                        getActivity(), userInfoBean.getIdentity(),
                        new BaseDialog.SelectCallback() {

                            @Override
                            public void onSelected(String displayName, int typeId) {
                                // Work status also stores the display name through
                                // setIdentityOther. An id of 1 makes the area code and number
                                // required. Any other id removes them from the required set,
                                // clears all three phone parts and sets the company phone to "-".
                                // submitForm later replaces that "-" with null, because both
                                // fields are then empty.
                                workStatusTv.setText(displayName);
                                userInfoBean.setIdentityOther(displayName);
                                userInfoBean.setIdentity(typeId);
                                if (typeId == 1) {
                                    submitControl.addTextViews(new TextView[]{
                                            areaEt, telEt});
                                } else {
                                    submitControl.removeViews(new View[]{areaEt,
                                            telEt
                                    });
                                    areaEt.setText("");
                                    telEt.setText("");
                                    extensionEt.setText("");
                                    userInfoBean.setCompanyPhone("-");
                                }
                            }

                        });
                workStatusDialog.setOnDismissListener(new DismissListener(
                        workArrowIv));
                workStatusDialog.show();

                break;
            // Opens only once the activity has region data. Before that the tap does nothing and
            // the arrow stays unchanged.
            case R.id.current_address_layout:
                CreditBasicInfoActivity activity = (CreditBasicInfoActivity) getActivity();
                if (activity.getRegionData() != null) {
                    // The stored codes let the dialog preselect the current province, city and
                    // district.
                    String province = userInfoBean.getLivingProvinceCode(), city = userInfoBean
                            .getLivingCityCode(), district = userInfoBean
                            .getLivingDistCode();
                    currentAddressArrowIv.setImageResource(R.mipmap.arrow_select);
                    RegionDialog regionDialog = new RegionDialog(activity,
                            province, city, district,
                            new RegionDialog.RegionCallback() {
                                @Override
                                public void onRegionSelected(ProvinceBean province,
                                        CityBean city, DistrictBean district) {
                                    // Names are joined with no separator, the same way fillForm
                                    // rebuilds the label. For example, province A, city B and
                                    // district C show as "ABC". The codes are stored as strings.
                                    currentAddressTv.setText(province
                                            .getName()
                                            + city.getName()
                                            + district.getName());
                                    userInfoBean
                                            .setLivingProvince(province
                                                    .getName());
                                    userInfoBean.setLivingProvinceCode(String.valueOf(province
                                            .getCode()));
                                    userInfoBean
                                            .setLivingCity(city.getName());
                                    userInfoBean.setLivingCityCode(String.valueOf(city
                                            .getCode()));
                                    userInfoBean.setLivingDist(district
                                            .getName());
                                    userInfoBean
                                            .setLivingDistCode(String.valueOf(district
                                                    .getCode()));

                                }
                            }, activity.getRegionData().getProvinces());
                    regionDialog.setOnDismissListener(new DismissListener(
                            currentAddressArrowIv));
                    regionDialog.show();
                }
                break;
            case R.id.house_status_layout:
                houseArrowIv.setImageResource(R.mipmap.arrow_select);
                HouseStatusDialog houseStatusDialog = new HouseStatusDialog(
                        getActivity(), userInfoBean.getHousePropertyType(),
                        new BaseDialog.SelectCallback() {

                            @Override
                            public void onSelected(String displayName, int typeId) {
                                houseStatusTv.setText(displayName);
                                userInfoBean.setHousePropertyType(typeId);
                                // House type 3 shows the monthly repayment field and makes it
                                // required. Any other type clears, hides and unrequires it.
                                // Clearing matters because submitForm parses a loan field only
                                // when it is non-empty, so a hidden stale value is not written
                                // into the bean.
                                if (typeId == 3) {
                                    submitControl.addTextViews(new TextView[]{houseLoanEt});
                                    houseLoanParentLayout
                                            .setVisibility(View.VISIBLE);
                                } else {
                                    houseLoanEt.setText("");
                                    submitControl.removeViews(new View[]{houseLoanEt});
                                    houseLoanParentLayout
                                            .setVisibility(View.GONE);
                                }
                            }

                        });
                houseStatusDialog.setOnDismissListener(new DismissListener(
                        houseArrowIv));
                houseStatusDialog.show();
                break;
            case R.id.car_status_layout:
                carArrowIv.setImageResource(R.mipmap.arrow_select);
                CarStatusDialog carStatusDialog = new CarStatusDialog(
                        getActivity(), userInfoBean.getCarPropertyType(),
                        new BaseDialog.SelectCallback() {

                            @Override
                            public void onSelected(String displayName, int typeId) {
                                carStatusTv.setText(displayName);
                                userInfoBean.setCarPropertyType(typeId);
                                // The same rule as the house row, applied to the car repayment
                                // field.
                                if (typeId == 3) {
                                    submitControl.addTextViews(new TextView[]{carLoanEt});
                                    carLoanParentLayout
                                            .setVisibility(View.VISIBLE);
                                } else {
                                    carLoanEt.setText("");
                                    carLoanParentLayout
                                            .setVisibility(View.GONE);
                                    submitControl.removeViews(new View[]{carLoanEt});
                                }
                            }

                        });
                carStatusDialog.setOnDismissListener(new DismissListener(
                        carArrowIv));
                carStatusDialog.show();
                break;
            case R.id.submit_btn:
                // Records the tap before validation, so it is logged even when submitForm returns
                // early.
                UIOperationStatistics.getInstance(getActivity()).record("1", "43");
                submitForm();
                break;
            default:
                break;
        }
    }


    /**
     * Does the same as the empty layout's refresh button: it fetches the user info again.
     */
    @Override
    public void onRetry() {
        loadUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the arguments must exist and hold the tab bean under "data", and the
        // form starts from an empty bean until loadUserInfo returns. On recreation both beans come
        // back under the keys that onSaveInstanceState writes, keeping picker choices already
        // written into the bean.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            creditTabBean = (CreditTabBean) bundle.getSerializable("data");
            userInfoBean = new UserInfoBean();
        } else {
            creditTabBean = (CreditTabBean) savedInstanceState.getSerializable("creditTabBean");
            userInfoBean = (UserInfoBean) savedInstanceState.getSerializable("userInfoBean");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fra_user_info, container,
                false);
        // Binding must come before initViews, which hands submitBtn and the bound fields to
        // SubmitControl.
        ButterKnife.bind(this, view);
        initViews();
        // The data is fetched each time the view is created, even when restored state already
        // holds a bean.
        loadUserInfo();
        return view;
    }

    private void initViews() {
        submitControl = new SubmitControl(submitBtn);
        // These fields are required in every case. The phone and loan fields join or leave this
        // set later, following the work, house and car types.
        submitControl.addTextViews(new TextView[]{educationStatusTv, marriageStatusTv,
                workStatusTv, monthIncomeEt, emailEt, currentAddressTv, houseStatusTv,
                carStatusTv});

        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUserInfo();
            }
        });
        // When the tab's edit value is 2, the list built from the current bean replaces the form.
        // loadUserInfo sets a fresh adapter once the server data arrives.
        if (creditTabBean != null && creditTabBean.getEdit() == 2
                && userInfoBean != null) {
            BasicInfoAdapter adapter = new BasicInfoAdapter(getActivity(),
                    userInfoBean.getStringList());
            noEditableLayout.setAdapter(adapter);
            noEditableLayout.setVisibility(View.VISIBLE);
            editableLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The two requests tagged with the endpoint paths are
        // then cancelled so their callbacks do not run against those null fields.
        ButterKnife.unbind(this);
        RequestQueue requestQueue = JieaApplication.getRequestQueue();
        if (requestQueue != null) {
            requestQueue.cancelAll("/customer/submitUserInfo");
            requestQueue.cancelAll("/customer/getUserInfo");
        }
    }

    /**
     * Static and holding only the arrow it resets, so it keeps no reference to the fragment.
     */
    public static class DismissListener implements DialogInterface.OnDismissListener {
        private ImageView arrowView;

        public DismissListener(ImageView arrowView) {
            this.arrowView = arrowView;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            arrowView.setImageResource(R.drawable.arrow_down_selector);
        }

    }

    /**
     * Copies the bean into the widgets. Text fields are set only when the bean value is non-empty,
     * so empty values leave the layout's defaults in place. It repeats the dialog callbacks'
     * required-field rules for work, house and car type, then updates the submit state once at the
     * end.
     */
    final void fillForm() {
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getEducationText())) {
                educationStatusTv.setText(userInfoBean.getEducationText());
            }
            if (!TextUtils.isEmpty(userInfoBean.getMarriageText())) {
                marriageStatusTv.setText(userInfoBean.getMarriageText());
            }
            if (!TextUtils.isEmpty(userInfoBean.getEmail())) {
                emailEt.setText(userInfoBean.getEmail());
            }
            if (!TextUtils.isEmpty(userInfoBean.getQq())) {
                qqEt.setText(userInfoBean.getQq());
            }
            if (!TextUtils.isEmpty(userInfoBean.getLivingProvince())
                    && !TextUtils.isEmpty(userInfoBean.getLivingCity())
                    && !TextUtils.isEmpty(userInfoBean.getLivingDist())) {
                currentAddressTv.setText(userInfoBean.getLivingProvince()
                        + userInfoBean.getLivingCity()
                        + userInfoBean.getLivingDist());
            }
            if (!TextUtils.isEmpty(userInfoBean.getLivingTown())) {
                detailedAddressEt.setText(userInfoBean.getLivingTown());
            }
            if (!TextUtils.isEmpty(userInfoBean.getLivingTown())) {
                detailedAddressEt.setText(userInfoBean.getLivingTown());
            }
            if (!TextUtils.isEmpty(userInfoBean.getWorkStatusText())) {
                workStatusTv.setText(userInfoBean.getWorkStatusText());
            }
            // Income is shown truncated to a whole number, so 5000.75 becomes "5000". A value of
            // zero or less leaves the field untouched.
            if (userInfoBean.getMonthlyIncome() > 0) {
                monthIncomeEt.setText(((int) userInfoBean.getMonthlyIncome()) + "");
            }

            if (!TextUtils.isEmpty(userInfoBean.getCompanyPhone())) {
                // The stored form is area-number with an optional -extension. "010-1234567" fills
                // area and number, "010-1234567-8" also fills the extension, and a value without a
                // dash fills nothing.
                String[] phones = userInfoBean.getCompanyPhone().split("-");
                // area code and number are both needed
                if (phones.length > 1) {
                    areaEt.setText(phones[0]);
                    telEt.setText(phones[1]);
                    if (phones.length > 2) {
                        extensionEt.setText(phones[2]);
                    }
                }
            }

            if (userInfoBean.getIdentity() == 1) {
                submitControl.addTextViews(new TextView[]{areaEt, telEt});
            } else {
                submitControl.removeViews(new View[]{areaEt, telEt});
            }
            if (!TextUtils.isEmpty(userInfoBean.getHouseStatusText())) {
                houseStatusTv.setText(userInfoBean.getHouseStatusText());
            }
            if (userInfoBean.getHousePropertyType() == 3) {
                submitControl.addTextViews(new TextView[]{houseLoanEt});
                // The repayment is truncated through long, so 1200.9 shows as "1200".
                houseLoanEt.setText(((long) userInfoBean.getHouseMonthlyRepay())
                        + "");
                houseLoanParentLayout.setVisibility(View.VISIBLE);
            } else {
                submitControl.removeViews(new View[]{houseLoanEt});
                houseLoanParentLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfoBean.getCarStatusText())) {
                carStatusTv.setText(userInfoBean.getCarStatusText());
            }
            if (userInfoBean.getCarPropertyType() == 3) {
                carLoanEt.setText(((long) userInfoBean.getCarMonthlyRepay())
                        + "");
                carLoanParentLayout.setVisibility(View.VISIBLE);
                submitControl.addTextViews(new TextView[]{carLoanEt});
            } else {
                carLoanParentLayout.setVisibility(View.GONE);
                submitControl.removeViews(new View[]{carLoanEt});
            }
            // Recomputes the button state once the required set and all texts are final.
            submitControl.updateSubmitState();
        }

    }

    /**
     * Copies typed values into userInfoBean while it validates, so values written before a failing
     * check stay in the bean. The first bad field shows a toast and returns. Otherwise the server
     * call waits for the user to confirm the dialog.
     */
    private void submitForm() {

        // Email, QQ and street address are taken as typed, including empty text, with no checks.
        userInfoBean.setEmail(emailEt.getText().toString());
        userInfoBean.setQq(qqEt.getText().toString());
        userInfoBean.setLivingTown(detailedAddressEt.getText().toString());
        // The income must be greater than zero: "0", "-5" or text that is not a number shows a
        // toast and stops the submit.
        BigDecimal monthIncome = null;
        try {
            monthIncome = new BigDecimal(monthIncomeEt.getText().toString());
        } catch (NumberFormatException e) {
            monthIncome = null;
        }
        if (monthIncome == null || !(monthIncome.doubleValue() > 0)) {
            MToast.showToast("请正确填写月收入");
            return;
        }
        userInfoBean.setMonthlyIncome(monthIncome.doubleValue());
        // A loan field is parsed only when it is non-empty, so an empty one keeps the bean's
        // previous repayment. Text such as "12a" stops the submit with a toast.
        try {
            if (!TextUtils.isEmpty(houseLoanEt.getText().toString())) {
                userInfoBean.setHouseMonthlyRepay(Double.parseDouble(houseLoanEt
                        .getText().toString()));
            }
            if (!TextUtils.isEmpty(carLoanEt.getText().toString())) {
                userInfoBean.setCarMonthlyRepay(Double.parseDouble(carLoanEt
                        .getText().toString()));
            }
        } catch (NumberFormatException e) {
            MToast.showToast("请正确填写月还款额");
            return;
        }

        // The company phone is built only when both area and number are given. For example, area
        // "010", number "1234567" and extension "8" give "010-1234567-8". An area shorter than 3
        // characters or a number shorter than 7 stops the submit. If either one is empty, the
        // phone becomes null even if the other was typed.
        if (!TextUtils.isEmpty(areaEt.getText().toString())
                && !TextUtils.isEmpty(telEt.getText().toString())) {
            if (areaEt.getText().toString().length() < 3) {
                MToast.showToast("请输入正确的电话区号");
                return;
            }
            if (telEt.getText().toString().length() < 7) {
                MToast.showToast("请输入正确的电话号码");
                return;
            }
            String phoneInfo = areaEt.getText().toString() + "-"
                    + telEt.getText().toString();
            if (!TextUtils.isEmpty(extensionEt.getText().toString())) {
                phoneInfo += ("-" + extensionEt.getText().toString());
            }
            userInfoBean.setCompanyPhone(phoneInfo);
        } else {
            userInfoBean.setCompanyPhone(null);
        }
        // The request is sent only from the confirm button. The dialog warns that submitted
        // details cannot be changed for a while.
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 6);
        dialog.setTitleText("提示");
        dialog.setContentText("您的信息一旦提交，将在7天内无法修改，请认真校对信息");
        dialog.setCancelText("重新检查");
        dialog.setConfirmText("继续提交");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
        {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog)
            {
                // The progress is tagged with the same endpoint path that onDestroyView cancels.
                // BasicInfoListener dismisses it on either result.
                sweetAlertDialog.dismiss();
                ((BaseActivity) getActivity()).showProgress("/customer/submitUserInfo", null, null);
                NetHelper.submitUserInfo(userInfoBean, new BasicInfoListener("/customer/submitUserInfo", null));
            }
        });
        dialog.show();

    }

    /**
     * Does nothing without a tab bean. It shows the loading state and, on success, replaces
     * userInfoBean with the server copy, which drops picker choices that were never submitted. It
     * then fills the form and refreshes the list adapter without changing whether the form or the
     * list is visible. An error shows the network error state, whose refresh click calls this
     * method again.
     */
    final void loadUserInfo() {
        if (creditTabBean != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            NetHelper.getUserInfo(new IDataListener<UserInfoBean>() {

                @Override
                public void onSuccess(UserInfoBean data) {
                    userInfoBean = data;
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    fillForm();
                    BasicInfoAdapter adapter = new BasicInfoAdapter(
                            getActivity(), data.getStringList());
                    noEditableLayout.setAdapter(adapter);
                }

                @Override
                public void onError(int errorNo, String strMsg) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate.
        outState.putSerializable("creditTabBean", creditTabBean);
        outState.putSerializable("userInfoBean", userInfoBean);
        super.onSaveInstanceState(outState);
    }
}
