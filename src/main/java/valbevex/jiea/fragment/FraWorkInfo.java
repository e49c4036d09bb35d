/*
 * Shows and edits the work-information step of the credit basic-info flow. On create it takes a
 * CreditTabBean from the arguments or from saved state, then loadWorkDetail fetches the stored
 * details, parses them into workInfo and fills either the editable form or, when getEdit() is 2, a
 * read-only list. The work-status and entry-date dialogs write their choices into workInfo, and
 * submit reads the income and phone fields into it before sending workInfo.getBody(). The submit
 * answer is passed on to the host when it is an ActCreditBasicInfo.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.credit.ActCreditBasicInfo;
import valbevex.jiea.adapter.BasicInfoAdapter;
import valbevex.jiea.dialog.BaseDialog;
import valbevex.jiea.dialog.DateDialog;
import valbevex.jiea.dialog.WorkStatusDialog;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.model.WorkInfoBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.MToast;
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.alibaba.fastjson.JSON;

public class FraWorkInfo extends FraBase {

    @Bind(R.id.work_status_tv)
    TextView workStatusText;
    @Bind(R.id.arrow_iv1)
    ImageView workArrow;
    @Bind(R.id.entry_time_parent_layout)
    RelativeLayout entryTimeLayout;
    @Bind(R.id.arrow_iv2)
    ImageView entryArrow;
    @Bind(R.id.entry_time_tv)
    TextView entryTimeText;
    @Bind(R.id.per_month_income_et)
    EditText monthlyIncomeEdit;
    @Bind(R.id.year_income_et)
    EditText annualIncomeEdit;
    @Bind(R.id.area_et)
    EditText areaEdit;
    @Bind(R.id.tel_et)
    EditText telEdit;
    @Bind(R.id.extension_et)
    EditText extensionEdit;
    @Bind(R.id.submit_btn)
    Button submitButton;
    @Bind(R.id.editable_layout)
    ScrollView editableLayout;
    @Bind(R.id.no_editable_layout)
    ListView noEditableList;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Built in initViews around submitButton and given the status and both income fields to watch;
     * AnnualIncomeTextWatcher also calls its updateSubmitState.
     */
    SubmitControl submitControl;
    /**
     * Read from the "data" argument on first creation; a null value makes loadWorkDetail do
     * nothing, and getEdit() of 2 switches the screen to the read-only list.
     */
    CreditTabBean creditTab;
    /**
     * Shared by the dialogs, fillForm and submit; it is replaced wholesale when the detail request
     * succeeds, so edits made before that answer arrives are lost.
     */
    WorkInfoBean workInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means first creation, so the bean starts empty; otherwise both objects
        // come back under the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            workInfo = new WorkInfoBean();
            creditTab = (CreditTabBean) getArguments().getSerializable("data");
        } else {
            creditTab = (CreditTabBean) savedInstanceState.getSerializable("creditTabBean");
            workInfo = (WorkInfoBean) savedInstanceState.getSerializable("workInfoBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_work_info, container, false);
        ButterKnife.bind(FraWorkInfo.this,view);
        // The views must be bound before initViews, and initViews sets up emptyLayout's retry
        // listener before loadWorkDetail may show the loading state.
        initViews();
        loadWorkDetail();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    private void initViews() {
        submitControl = new SubmitControl(submitButton);
        // The submit button's state is tied to these three fields only, so area, telephone and
        // extension are optional to SubmitControl.
        submitControl.watchFields(new TextView[]{workStatusText, monthlyIncomeEdit, annualIncomeEdit});
        emptyLayout.setOnRefreshClick(new WorkInfoRefreshClickListener(this));
        annualIncomeEdit.addTextChangedListener(new AnnualIncomeTextWatcher(this));
        // At this point workInfo is the empty bean or the restored one, so the read-only list
        // shows what was known before any server answer; WorkInfoDetailCallback builds it again
        // once details arrive.
        if (creditTab != null && creditTab.getEdit() == 2) {
            if (workInfo != null) {
                BasicInfoAdapter mAdapter = new BasicInfoAdapter(getActivity(), workInfo.getStringList());
                noEditableList.setAdapter(mAdapter);
                noEditableList.setVisibility(View.VISIBLE);
                editableLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones read back in onCreate.
        outState.putSerializable("creditTabBean", creditTab);
        outState.putSerializable("workInfoBean", workInfo);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.work_layout, R.id.entry_time_layout, R.id.submit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_layout:
                // The arrow shows the selected image while the dialog is open;
                // WorkStatusDismissListener puts the normal one back on any dismissal.
                workArrow.setImageResource(R.mipmap.arrow_select);
                final WorkStatusDialog workStatusDialog =
                        new WorkStatusDialog(getActivity(),
                                workInfo.getIdentity(), new WorkStatusSelectedListener(this));
                workStatusDialog.setOnDismissListener(new WorkStatusDismissListener(this));
                workStatusDialog.show();
                break;

            case R.id.entry_time_layout:
                // An entry time of 0 means none is set, so the date dialog opens on the current
                // time.
                long date = workInfo.getEntryTime();
                if (date == 0) {
                    date = System.currentTimeMillis();
                }
                entryArrow.setImageResource(R.mipmap.arrow_select);
                final DateDialog dateBirthdayDialog = new DateDialog(getActivity(), date, new EntryDateSelectedListener(this));
                dateBirthdayDialog.setOnDismissListener(new EntryDateDismissListener(this));
                dateBirthdayDialog.show();
                break;
            case R.id.submit_btn:
                UIOperationStatistics.getInstance(getActivity()).record("1","3");
                submit();
                break;
        }
    }

    private void submit() {
        try {
            // new BigDecimal throws NumberFormatException on empty or non-numeric text, which
            // shows a toast and stops the submit; the monthly value is stored before the annual
            // one is parsed, so a bad annual income still leaves the new monthly value in
            // workInfo.
            workInfo.setMonthlyIncome(new BigDecimal(monthlyIncomeEdit.getText().toString()).doubleValue());
            // Annual income typed in units is stored in ten-thousands: 150000 becomes 15.
            BigDecimal big = new BigDecimal(annualIncomeEdit.getText().toString()).divide(new BigDecimal("10000"));
            workInfo.setAnnualIncome(big.doubleValue());
        } catch (NumberFormatException e) {
            MToast.show("请正确填写收入");
            return;
        }
        // The phone is only rebuilt when both area and telephone are filled; if either is empty,
        // workInfo keeps whatever phone it already held.
        if (!TextUtils.isEmpty(areaEdit.getText().toString()) && !TextUtils.isEmpty(telEdit.getText().toString())) {
            if (areaEdit.getText().toString().length() < 3) {
                MToast.show("请输入正确的电话区号");
                return;
            }
            if (telEdit.getText().toString().length() < 7) {
                MToast.show("请输入正确的电话号码");
                return;
            }
            // The parts are joined with "-", so area 010, telephone 12345678 and extension 8 give
            // "010-12345678-8", the format fillForm splits again.
            String companyPhone = areaEdit.getText().toString() + "-" + telEdit.getText().toString();
            if (!TextUtils.isEmpty(extensionEdit.getText().toString())) {
                companyPhone = companyPhone + "-" + extensionEdit.getText().toString();
            }

            workInfo.setCompanyPhone(companyPhone);
        }
        String title = "/customer/submitWorkInfo";
        ((ActBase) getActivity()).recordOperation(title, null, null);

        NetHelper.reportEvent(102, null);
        NetHelper.submitWorkInfo(workInfo.getBody(), new WorkInfoSubmitCallback(this));
    }


    final void loadWorkDetail() {
        // Nothing is loaded without a credit tab or when its detail status is 1, so the form keeps
        // its current content.
        if (creditTab == null || creditTab.getDetailStatus() == 1)
            return;
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getWorkInfo(new WorkInfoDetailCallback(this));
    }

    final void fillForm() {
        if (workInfo != null) {
            if (!TextUtils.isEmpty(workInfo.getWorkStatusText())) {
                workStatusText.setText(workInfo.getWorkStatusText());
            }
            // Only identities 101 to 104 show the entry date, the same range
            // WorkStatusSelectedListener uses when a status is picked.
            switch (workInfo.getIdentity()) {
                case 101:
                case 102:
                case 103:
                case 104:
                    entryTimeLayout.setVisibility(View.VISIBLE);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    entryTimeText.setText(simpleDateFormat.format(new Date(workInfo.getEntryTime())));
                    break;
                default:
                    entryTimeLayout.setVisibility(View.GONE);
                    break;
            }
            // The cast drops any fraction, so a monthly income of 5000.75 shows as 5000.
            monthlyIncomeEdit.setText((int) workInfo.getMonthlyIncome() + "");

            // 年收入以万为单位保存，显示时换算
            BigDecimal big = BigDecimal.valueOf(workInfo.getAnnualIncome()).multiply(new BigDecimal("10000"));
            annualIncomeEdit.setText(big.longValue() + "");
            if (!TextUtils.isEmpty(workInfo.getCompanyPhone())) {
                String tel = workInfo.getCompanyPhone();
                // At least two parts are needed before anything is filled: "010-12345678" fills
                // area and telephone, while a phone with no dash leaves all three fields
                // unchanged.
                String[] amount = tel.split("-");
                if (null != amount && amount.length > 1) {
                    areaEdit.setText(amount[0]);
                    telEdit.setText(amount[1]);
                    // A third part, when present, is the extension; parts after the third are
                    // ignored.
                    if (amount.length > 2) {
                        extensionEdit.setText(amount[2]);
                    }
                }
            }
        }
    }

    @Override
    public void onLoginUpdate() {
        // A login change reloads the stored details, under the same conditions as the first load.
        loadWorkDetail();
    }

    static class WorkInfoRefreshClickListener implements View.OnClickListener {
        private final FraWorkInfo fragment;

        WorkInfoRefreshClickListener(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The retry button runs the same load, which shows the loading state again before the
            // request.
            fragment.loadWorkDetail();
        }
    }

    /** Typing the annual income re-checks whether the form may be submitted. */
    static class AnnualIncomeTextWatcher extends SubmitControl.BasicWatcher {
        private final FraWorkInfo fragment;

        AnnualIncomeTextWatcher(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable s) {
            fragment.submitControl.updateSubmitState();
        }
    }

    /** The chosen work status; only the employed ones (101 to 104) ask for the entry date. */
    static class WorkStatusSelectedListener implements BaseDialog.SelectCallback {
        private final FraWorkInfo fragment;

        WorkStatusSelectedListener(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSelected(String displayName, int typeId) {
            // The identity is stored first because getWorkStatusText on the next lines reads it
            // from workInfo.
            fragment.workInfo.setIdentity(typeId);
            // For type 6 the dialog's display name is also kept as the identity's other text.
            if (typeId == 6) {
                fragment.workInfo.setIdentityOther(displayName);
            }
            fragment.workStatusText.setText(fragment.workInfo.getWorkStatusText());
            // Choosing a status outside 101 to 104 hides the entry-date row but does not clear the
            // entry time already in workInfo.
            fragment.entryTimeLayout.setVisibility(typeId >= 101 && typeId <= 104 ? View.VISIBLE : View.GONE);
        }
    }

    static class WorkStatusDismissListener implements DialogInterface.OnDismissListener {
        private final FraWorkInfo fragment;

        WorkStatusDismissListener(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Restores the normal arrow image set back when the dialog opened.
            fragment.workArrow.setImageResource(R.mipmap.arrow_select_1);
        }
    }

    static class EntryDateSelectedListener implements DateDialog.DateCallback {
        private final FraWorkInfo fragment;

        EntryDateSelectedListener(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDateSelected(long selectedTime) {
            // The chosen time is stored in milliseconds and shown in the same yyyy年MM月dd日 format
            // fillForm uses.
            fragment.workInfo.setEntryTime(selectedTime);
            fragment.entryTimeText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(selectedTime)));
        }
    }

    static class EntryDateDismissListener implements DialogInterface.OnDismissListener {
        private final FraWorkInfo fragment;

        EntryDateDismissListener(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            fragment.entryArrow.setImageResource(R.mipmap.arrow_select_1);
        }
    }

    /** The answer goes to the basic-info screen, which moves on or shows the failure. */
    static class WorkInfoSubmitCallback implements IDataListener<ResponseBean> {
        private final FraWorkInfo fragment;

        WorkInfoSubmitCallback(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // The result is dropped unless the host is an ActCreditBasicInfo; a detached fragment,
            // whose getActivity is null, also fails this check.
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

    /** Fills the form (or the read-only list) with the work details kept on the server. */
    static class WorkInfoDetailCallback implements IDataListener<ResponseBean> {
        private final FraWorkInfo fragment;

        WorkInfoDetailCallback(FraWorkInfo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // emptyLayout is null after ButterKnife.unbind, so an answer arriving after the view
            // is destroyed is ignored.
            if (fragment.emptyLayout == null) {
                return;
            }
            fragment.emptyLayout.dismiss();
            // The parsed bean replaces workInfo, so later dialog choices and the next submit start
            // from the server's values.
            fragment.workInfo = JSON.parseObject(data.getBody(), WorkInfoBean.class);
            fragment.fillForm();
            // creditTab is non-null here, since loadWorkDetail only sends the request when it is
            // set.
            if (fragment.creditTab.getEdit() == 2) {
                fragment.noEditableList.setAdapter(new BasicInfoAdapter(fragment.getActivity(), fragment.workInfo.getStringList()));
                fragment.noEditableList.setVisibility(View.VISIBLE);
                fragment.editableLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (fragment.emptyLayout != null) {
                // The error state offers retry through WorkInfoRefreshClickListener, which calls
                // loadWorkDetail again.
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }
}
