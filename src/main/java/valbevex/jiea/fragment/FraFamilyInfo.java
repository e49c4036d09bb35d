/*
 * Shows, fetches and submits the family part of a credit form: education, marriage, children,
 * whether family knows, email, QQ, current and registered address, and a property flag. A
 * FamilyInfoBean is the one store. Radio listeners and the selection dialogs write into it as the
 * user acts, and the four free-text fields are copied in only at submit. fillForm copies the bean
 * back into the views after loadDetail has fetched it. The CreditTabBean decides whether a fetch
 * is still needed, and with edit value 2 it swaps the form for a read-only list. Both beans are
 * saved and restored across recreation.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.credit.ActCreditBasicInfo;
import valbevex.jiea.adapter.BasicInfoAdapter;
import valbevex.jiea.dialog.BaseDialog;
import valbevex.jiea.dialog.EducationDialog;
import valbevex.jiea.dialog.MarriageDialog;
import valbevex.jiea.dialog.RegionDialog;
import valbevex.jiea.model.CityBean;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.DistrictBean;
import valbevex.jiea.model.FamilyInfoBean;
import valbevex.jiea.model.ProvinceBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.EmptyLayout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FraFamilyInfo extends FraBase {

    @Bind(R.id.education_status_tv)
    TextView educationStatusTv;
    @Bind(R.id.arrow_iv1)
    ImageView arrowIv1;
    @Bind(R.id.marriage_status_tv)
    TextView marriageStatusTv;
    @Bind(R.id.arrow_iv2)
    ImageView arrowIv2;
    @Bind(R.id.children_rg)
    RadioGroup childrenRg;
    @Bind(R.id.keep_secret_rg)
    RadioGroup keepSecretRg;
    @Bind(R.id.email_et)
    EditText emailEt;
    @Bind(R.id.qq_et)
    EditText qqEt;
    @Bind(R.id.current_address_tv)
    TextView currentAddressTv;
    @Bind(R.id.arrow_iv3)
    ImageView arrowIv3;
    @Bind(R.id.detailed_address_et)
    EditText detailedAddressEt;
    @Bind(R.id.is_native_rg)
    RadioGroup isNativeRg;
    @Bind(R.id.register_address_tv)
    TextView registerAddressTv;
    @Bind(R.id.arrow_iv4)
    ImageView arrowIv4;
    @Bind(R.id.detailed_address_et2)
    EditText detailedAddressEt2;
    @Bind(R.id.submit_btn)
    Button submitBtn;

    @Bind(R.id.editable_layout)
    ScrollView editableLayout;
    @Bind(R.id.no_editable_layout)
    ListView noEditableLayout;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Created again in setupViews for each new view, from the submit button and four watched text
     * views.
     */
    private SubmitControl submitControl;
    /**
     * Read from the "data" argument or from saved state. Its detail status gates loadDetail, and
     * its edit value selects the read-only list.
     */
    CreditTabBean creditTabBean;
    /**
     * Replaced wholesale when the fetch succeeds. The listeners and dialogs read this field at
     * call time, so they always write into whichever bean is current.
     */
    FamilyInfoBean familyInfo;
    boolean firstShow = true;


    /**
     * Must run after ButterKnife.bind, because every step here uses bound view fields.
     */
    private void setupViews(View view) {
        submitControl = new SubmitControl(submitBtn);
        // Only the education, marriage, email and current-address views are handed to
        // SubmitControl. QQ, both detail addresses and the registered address are not among them.
        submitControl.addWatchViews(new TextView[]{educationStatusTv, marriageStatusTv, emailEt, currentAddressTv});

        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDetail();
            }
        });

        childrenRg.getCheckedRadioButtonId();
        // Each radio listener is set before its check() call, so the initial check fires it and
        // writes the default 1 into familyInfo. In the other order the bean's flags would keep
        // whatever FamilyInfoBean starts with.
        childrenRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.has_children_rb:
                        familyInfo.setIsExistChildren(1);
                        break;
                    case R.id.no_children_rb:
                        familyInfo.setIsExistChildren(0);
                        break;
                }
            }
        });
        childrenRg.check(R.id.has_children_rb);

        keepSecretRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.secret_rb:
                        familyInfo.setIsFamilyKnow(1);
                        break;
                    case R.id.no_secret_rb:
                        familyInfo.setIsFamilyKnow(0);
                        break;
                }
            }
        });
        keepSecretRg.check(R.id.secret_rb);

        isNativeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.native_rb:
                        familyInfo.setIsProvideProperty(1);
                        break;
                    case R.id.no_native_rb:
                        familyInfo.setIsProvideProperty(0);
                        break;
                }
            }
        });

        isNativeRg.check(R.id.native_rb);

        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDetail();
            }
        });

        // With edit value 2 and a non-null bean, the scroll form is hidden and the bean's string
        // list is shown read-only. In every other case the editable form stays visible.
        if (creditTabBean != null && creditTabBean.getEdit() == 2) {
            if (familyInfo != null) {
                BasicInfoAdapter adapter = new BasicInfoAdapter(getActivity(), familyInfo.getStringList());
                noEditableLayout.setAdapter(adapter);
                noEditableLayout.setVisibility(View.VISIBLE);
                editableLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies familyInfo into the views. Text views are overwritten only by non-empty values, so a
     * blank bean field leaves the earlier text in place. The check() calls fire the radio
     * listeners whenever the selection changes, and those listeners write back into the bean. Any
     * flag other than 1 checks the second button, so an IsExistChildren of 2 checks no_children_rb
     * and is stored as 0.
     */
    final void fillForm() {
        if (familyInfo != null) {
            //"教育程度*"
            if (!TextUtils.isEmpty(familyInfo.getEducationText())) {
                educationStatusTv.setText(familyInfo.getEducationText());
            }
            //"婚姻状态*"
            if (!TextUtils.isEmpty(familyInfo.getMarriageText())) {
                marriageStatusTv.setText(familyInfo.getMarriageText());
            }
            //"是否有子女*"
            if (familyInfo.getIsExistChildren() == 1) {
                childrenRg.check(R.id.has_children_rb);
            } else {
                childrenRg.check(R.id.no_children_rb);
            }
            // "家人是否知道您在我们平台借款*"
            if (familyInfo.getIsFamilyKnow() == 1) {
                keepSecretRg.check(R.id.secret_rb);
            } else {
                keepSecretRg.check(R.id.no_secret_rb);
            }
            //"邮箱地址*"
            if (!TextUtils.isEmpty(familyInfo.getEmail())) {
                emailEt.setText(familyInfo.getEmail());
            }
            //"QQ号码"
            if (!TextUtils.isEmpty(familyInfo.getQq())) {
                qqEt.setText(familyInfo.getQq());
            }
            //"现居住地*"
            if (!TextUtils.isEmpty(familyInfo.getLivingProvince())
                    && !TextUtils.isEmpty(familyInfo.getLivingCity())
                    && !TextUtils.isEmpty(familyInfo.getLivingDist())) {
                // The three names are joined with no separator: province A, city B and district C
                // show as ABC. Nothing is shown unless all three are non-empty.
                currentAddressTv.setText(familyInfo.getLivingProvince() + familyInfo.getLivingCity() + familyInfo.getLivingDist());
            }
            //"详细地址*"
            if (!TextUtils.isEmpty(familyInfo.getLivingTown())) {
                detailedAddressEt.setText(familyInfo.getLivingTown());

            }
            if (!TextUtils.isEmpty(familyInfo.getLivingTown())) {
                detailedAddressEt.setText(familyInfo.getLivingTown());

            }
            //本地产权*
            if (familyInfo.getIsProvideProperty() == 1) {
                isNativeRg.check(R.id.native_rb);
            } else {
                isNativeRg.check(R.id.no_native_rb);
            }
            // The registered address follows the same all-three-names rule as the current address.
            if (!TextUtils.isEmpty(familyInfo.getHomeProvince())
                    && !TextUtils.isEmpty(familyInfo.getHomeCity())
                    && !TextUtils.isEmpty(familyInfo.getHomeDist())) {
                registerAddressTv.setText(familyInfo.getHomeProvince()
                        + familyInfo.getHomeCity() + familyInfo.getHomeDist());
            }
            //详细地址*
            if (!TextUtils.isEmpty(familyInfo.getHomeAddress())) {
                detailedAddressEt2.setText(familyInfo.getHomeAddress());
            }
        }
    }

    private void submitForm() {
        // Only these four free-text values are read from the views here. Education, marriage, both
        // regions and the three flags were already written by the dialogs and radio listeners.
        familyInfo.setEmail(emailEt.getText().toString());
        familyInfo.setQq(qqEt.getText().toString());
        familyInfo.setLivingTown(detailedAddressEt.getText().toString());
        familyInfo.setHomeAddress(detailedAddressEt2.getText().toString());
        ((ActBase) getActivity()).onRequestStart("/customer/submitFamilyInfo", null, null);
        NetHelper.setRequestType(101, null);
        // The result reaches the host only when it is an ActCreditBasicInfo. A detached fragment
        // has a null activity, the instanceof test is false, and the result is dropped.
        NetHelper.submitFamilyInfo(familyInfo.getBody(), new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                if (getActivity() instanceof ActCreditBasicInfo) {
                    ((ActCreditBasicInfo) getActivity()).onSubmitSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getActivity() instanceof ActCreditBasicInfo) {
                    ((ActCreditBasicInfo) getActivity()).onSubmitFailure(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void onLoginUpdate() {
        loadDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            familyInfo = new FamilyInfoBean();
            creditTabBean = (CreditTabBean) getArguments().getSerializable("data");
        } else {
            creditTabBean = (CreditTabBean) savedInstanceState.getSerializable("creditTabBean");
            familyInfo = (FamilyInfoBean) savedInstanceState.getSerializable("familyInfoBean");
        }
    }

    /**
     * Fetches only while creditTabBean exists and its detail status is not 1, and shows the
     * loading state first. Success sets the status to 1, so later refresh clicks and login updates
     * skip the request. With creditTabBean null the call does nothing.
     */
    final void loadDetail() {
        if (creditTabBean != null && creditTabBean.getDetailStatus() != 1) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            NetHelper.getFamilyInfo(new IDataListener<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean data) {
                    if (emptyLayout == null) {
                        // The views are unbound. The detail stays unfetched, so the next view
                        // creation requests it again.
                        return;
                    }
                    // The status is marked before parsing. The parsed body then replaces
                    // familyInfo entirely before fillForm shows it and the empty layout is
                    // dismissed.
                    creditTabBean.setDetailStatus(1);
                    familyInfo = (FamilyInfoBean) GsonUtils.fromJson(data.getBody(),
                            FamilyInfoBean.class);
                    fillForm();
                    emptyLayout.dismiss();

                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // With no message the empty layout goes to state 1, whose refresh click calls
                    // loadDetail again. A non-empty message is also toasted, and the layout goes
                    // to state 1 as well while the views are bound.
                    if (TextUtils.isEmpty(errorMsg)) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    } else {
                        if (emptyLayout != null) {
                            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                        ((ActBase) getActivity()).showToast(errorMsg);
                    }
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_family_info, container, false);
        ButterKnife.bind(this, view);
        setupViews(view);
        loadDetail();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("creditTabBean", creditTabBean);
        outState.putSerializable("familyInfoBean", familyInfo);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.submit_btn, R.id.education_layout, R.id.marriage_layout,
            R.id.current_address_layout, R.id.register_address_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                UIOperationStatistics.getInstance(getActivity()).onEvent("1", "2");
                submitForm();
                break;
            case R.id.education_layout:
                // While a dialog is open its row's arrow shows arrow_select. The dismiss listener
                // puts back arrow_select_1 whether or not a value was chosen.
                arrowIv1.setImageResource(R.mipmap.arrow_select);
                // The current code is passed in for preselection. The result stores the code, from
                // which the bean gives the display text.
                EducationDialog educationDialog = new EducationDialog(getActivity(), familyInfo.getEducation(), new BaseDialog.SelectCallback() {
                    @Override
                    public void onSelected(String resultText, int resultCode) {
                        familyInfo.setEducation(resultCode);
                        educationStatusTv.setText(familyInfo.getEducationText());
                    }
                });
                educationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        arrowIv1.setImageResource(R.mipmap.arrow_select_1);
                    }
                });
                educationDialog.show();
                break;
            case R.id.marriage_layout:
                arrowIv2.setImageResource(R.mipmap.arrow_select);
                // Follows the same flow as education: the current marriage code preselects the
                // dialog, the chosen code is stored, and the display text is read back from the
                // bean.
                MarriageDialog marriageDialog = new MarriageDialog(getActivity(), familyInfo.getMarriage(), new BaseDialog.SelectCallback() {
                    @Override
                    public void onSelected(String resultText, int resultCode) {
                        familyInfo.setMarriage(resultCode);
                        marriageStatusTv.setText(familyInfo.getMarriageText());

                    }
                });
                marriageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        arrowIv2.setImageResource(R.mipmap.arrow_select_1);
                    }
                });
                marriageDialog.show();
                break;
            case R.id.current_address_layout:
                // The host must be an ActCreditBasicInfo or this cast throws. Until region data is
                // loaded, the click does nothing.
                ActCreditBasicInfo activity = (ActCreditBasicInfo) getActivity();
                if (activity.getRegionData() != null) {
                    String selectProvinceCode = familyInfo.getLivingProvinceCode();
                    String selectCityCode = familyInfo.getLivingCityCode();
                    String selectDistCode = familyInfo.getLivingDistCode();
                    arrowIv3.setImageResource(R.mipmap.arrow_select);
                    // The stored living codes preselect the dialog. On selection, + "" turns each
                    // code into a string, and codes and names are stored together before the
                    // joined names are shown.
                    RegionDialog regionDialog = new RegionDialog(activity,
                            selectProvinceCode, selectCityCode, selectDistCode,
                            new RegionDialog.RegionCallback() {
                                @Override
                                public void onRegionSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                    familyInfo.setLivingProvinceCode(province.getCode() + "");
                                    familyInfo.setLivingCityCode(city.getCode() + "");
                                    familyInfo.setLivingDistCode(district.getCode() + "");
                                    familyInfo.setLivingProvince(province.getName());
                                    familyInfo.setLivingCity(city.getName());
                                    familyInfo.setLivingDist(district.getName());
                                    currentAddressTv.setText(familyInfo.getLivingProvince() +
                                            familyInfo.getLivingCity() + familyInfo.getLivingDist());
                                }
                            }, activity.getRegionData().getProvinces());
                    regionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            arrowIv3.setImageResource(R.mipmap.arrow_select_1);
                        }
                    });
                    regionDialog.show();
                }
                break;
            case R.id.register_address_layout:
                // Mirrors the current-address case, but reads and writes the Home fields shown in
                // registerAddressTv.
                ActCreditBasicInfo activity2 = (ActCreditBasicInfo) getActivity();
                if (activity2.getRegionData() != null) {
                    String selectProvinceCode2 = familyInfo.getHomeProvinceCode();
                    String selectCityCode2 = familyInfo.getHomeCityCode();
                    String selectDistCode2 = familyInfo.getHomeDistCode();
                    arrowIv4.setImageResource(R.mipmap.arrow_select);
                    RegionDialog regionDialog = new RegionDialog(activity2,
                            selectProvinceCode2, selectCityCode2, selectDistCode2,
                            new RegionDialog.RegionCallback() {
                                @Override
                                public void onRegionSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                    familyInfo.setHomeProvinceCode(province.getCode() + "");
                                    familyInfo.setHomeCityCode(city.getCode() + "");
                                    familyInfo.setHomeDistCode(district.getCode() + "");
                                    familyInfo.setHomeProvince(province.getName());
                                    familyInfo.setHomeCity(city.getName());
                                    familyInfo.setHomeDist(district.getName());
                                    registerAddressTv.setText(familyInfo.getHomeProvince() + familyInfo.getHomeCity() + familyInfo.getHomeDist());
                                }
                            }, activity2.getRegionData().getProvinces());
                    regionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            arrowIv4.setImageResource(R.mipmap.arrow_select_1);
                        }
                    });
                    regionDialog.show();
                }
                break;
        }
    }

}
