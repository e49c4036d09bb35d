/*
 * Screen for two contact groups, the relative fields and the work-witness fields, each with a
 * name, a second text item, a mobile, a landline split into area code, number and extension, and
 * an email. onCreate restores or creates the beans, wires the views through initView, then either
 * fetches saved data through NetHelper or refills the form from restored state; the load callback
 * parses the response into contactsInfoBean and repaints. Every text change recomputes whether
 * submit is enabled, and submitContacts checks lengths, copies the fields into the bean and posts
 * it, closing the screen on success. When the tab's edit value is 2, a read-only list replaces the
 * editable scroll view.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.adapter.BasicInfoAdapter;
import valbevex.jiea.dialog.BaseDialog;
import valbevex.jiea.dialog.RelationshipDialog;
import valbevex.jiea.model.ContactsInfoBean;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

/**
 * showLoading and dismissLoadingDialog, used around the submit request, are inherited rather than
 * defined here.
 */
public class ActCreditContactsInfo extends ActBase {
    /**
     * These fields must not be private because the binder in this package assigns them directly;
     * they are null before ButterKnife.bind and after unbind.
     */
    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.relatives_real_name_et)
    EditText relativesRealNameEt;            //亲属真实姓名
    @Bind(R.id.relationship_tv)
    TextView relationshipTv;            //亲属与好友关系
    @Bind(R.id.arrow_iv1)
    ImageView arrowIv1;
    @Bind(R.id.contact_mobile_et)
    EditText contactMobileEt;            //联系手机
    @Bind(R.id.area_et)
    EditText areaEt;            //固定电话
    @Bind(R.id.tel_et)
    EditText telEt;            //固定电话
    @Bind(R.id.extension_et)
    EditText extensionEt;            //固定电话
    @Bind(R.id.contact_email_tv)
    EditText contactEmailTv;            //电子邮箱
    @Bind(R.id.work_witness_et)
    EditText workWitnessEt;            //工作证明
    @Bind(R.id.work_department_et)
    EditText workDepartmentEt;            //所在部门
    @Bind(R.id.witness_mobile_et)
    EditText witnessMobileEt;            //联系手机
    @Bind(R.id.witness_area_et)
    EditText witnessAreaEt;            //固定电话
    @Bind(R.id.witness_tel_et)
    EditText witnessTelEt;            //固定电话
    @Bind(R.id.witness_extension_et)
    EditText witnessExtensionEt;            //固定电话
    @Bind(R.id.witness_email_et)
    EditText witnessEmailEt;            //电子邮箱
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.editable_layout)
    ScrollView editableLayout;
    @Bind(R.id.no_editable_layout)
    ListView noEditableLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Comes from the launching intent and decides both read-only mode and whether a load is
     * attempted.
     */
    CreditTabBean creditTabBean;
    /**
     * The single model that the server response fills and that submitContacts sends back.
     */
    ContactsInfoBean contactsInfoBean;
    /**
     * Set once a load succeeds, so a recreated activity refills from saved state instead of
     * fetching again.
     */
    boolean detailLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_credit_contacts_info);
        ButterKnife.bind(this);
        // A null bundle means a fresh launch: the tab bean comes from the "data" extra and an
        // empty contacts bean is created. Otherwise all three values come back from
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            creditTabBean = (CreditTabBean) getIntent().getSerializableExtra("data");
            contactsInfoBean = new ContactsInfoBean();
        } else {
            creditTabBean = (CreditTabBean) savedInstanceState.getSerializable("creditTabBean");
            contactsInfoBean = (ContactsInfoBean) savedInstanceState.getSerializable("contactsInfoBean");
            detailLoaded = savedInstanceState.getBoolean("detailLoaded", false);
        }
        // initView must follow ButterKnife.bind because it uses the bound views, and precede
        // fillForm so the watchers see the refilled text and update the submit button.
        initView();
        if (!detailLoaded) {
            loadDetail();
        } else {
            fillForm();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both beans are saved as Serializable, so they must stay serializable for recreation to
        // restore them.
        outState.putSerializable("creditTabBean", creditTabBean);
        outState.putSerializable("contactsInfoBean", contactsInfoBean);
        outState.putBoolean("detailLoaded", detailLoaded);
        super.onSaveInstanceState(outState);
    }

    /**
     * Every watched field gets its own FormWatcher, and each watcher only recomputes the submit
     * button. The extension fields are watched but never counted by canSubmit.
     */
    private void initView() {
        titleBarLayout.title_tv.setText(R.string.credit_contacts_info);
        titleBarLayout.titleTop.setVisibility(View.GONE);
        relativesRealNameEt.addTextChangedListener(new FormWatcher());
        relationshipTv.addTextChangedListener(new FormWatcher());
        contactMobileEt.addTextChangedListener(new FormWatcher());
        areaEt.addTextChangedListener(new FormWatcher());
        telEt.addTextChangedListener(new FormWatcher());
        extensionEt.addTextChangedListener(new FormWatcher());
        contactEmailTv.addTextChangedListener(new FormWatcher());
        workWitnessEt.addTextChangedListener(new FormWatcher());
        workDepartmentEt.addTextChangedListener(new FormWatcher());
        witnessMobileEt.addTextChangedListener(new FormWatcher());
        witnessEmailEt.addTextChangedListener(new FormWatcher());
        witnessAreaEt.addTextChangedListener(new FormWatcher());
        witnessTelEt.addTextChangedListener(new FormWatcher());
        witnessExtensionEt.addTextChangedListener(new FormWatcher());

        // Read-only mode needs both beans: when getEdit() is 2, the list shows
        // contactsInfoBean.getStringList() and the scroll view is hidden. On a fresh launch this
        // first runs with the empty bean, and the load callback runs it again with the parsed one.
        if (creditTabBean != null && creditTabBean.getEdit() == 2 && contactsInfoBean != null) {
            BasicInfoAdapter mAdapter = new BasicInfoAdapter(this, contactsInfoBean.getStringList());
            noEditableLayout.setAdapter(mAdapter);
            noEditableLayout.setVisibility(View.VISIBLE);
            editableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged is overridden; the remaining TextWatcher methods come from
     * SubmitControl.BasicWatcher.
     */
    private class FormWatcher extends SubmitControl.BasicWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            refreshSubmitState();
        }
    }

    /**
     * Copies bean values into the views and skips empty ones, so existing text is never replaced
     * by a blank. Each setText fires a FormWatcher, so the submit button follows the refilled
     * form.
     */
    final void fillForm() {
        if (contactsInfoBean != null) {
            if (!TextUtils.isEmpty(contactsInfoBean.getName1())) {
                relativesRealNameEt.setText(contactsInfoBean.getName1());
            }
            // The shown relationship is built from both the id and the free-text message, the same
            // pair that the dialog and submitContacts write back.
            if (!TextUtils.isEmpty(contactsInfoBean.getRelationshipText(contactsInfoBean.getRelationship1(), contactsInfoBean.getMessageOfRelationship1()))) {
                relationshipTv.setText(contactsInfoBean.getRelationshipText(contactsInfoBean.getRelationship1(), contactsInfoBean.getMessageOfRelationship1()));
            }

            if (!TextUtils.isEmpty(contactsInfoBean.getMobile1())) {
                contactMobileEt.setText(contactsInfoBean.getMobile1());
            }
            if (!TextUtils.isEmpty(contactsInfoBean.getRelativesTelephone())) {
                String tel = contactsInfoBean.getRelativesTelephone();
                // Landlines are stored as "area-number-extension": "010-1234567-89" fills all
                // three fields, "010-1234567" leaves the extension untouched, and a value without
                // "-" lands entirely in the area field. Parts after the third are ignored.
                String[] telArr = tel.split("-");
                if (telArr != null && telArr.length > 0) {
                    areaEt.setText(telArr[0]);
                    if (telArr.length > 1)
                        telEt.setText(telArr[1]);
                    if (telArr.length > 2)
                        extensionEt.setText(telArr[2]);

                }
            }
            if (!TextUtils.isEmpty(contactsInfoBean.getRelativesEmail())) {
                contactEmailTv.setText(contactsInfoBean.getRelativesEmail());
            }
            if (!TextUtils.isEmpty(contactsInfoBean.getName2())) {
                workWitnessEt.setText(contactsInfoBean.getName2());
            }
            if (!TextUtils.isEmpty(contactsInfoBean.getDepartment())) {
                workDepartmentEt.setText(contactsInfoBean.getDepartment());
            }
            if (!TextUtils.isEmpty(contactsInfoBean.getMobile2())) {
                witnessMobileEt.setText(contactsInfoBean.getMobile2());
            }
            if (!TextUtils.isEmpty(contactsInfoBean.getWorkTelephone())) {
                String tel = contactsInfoBean.getWorkTelephone();
                // Same split as the relative's landline, this time into the witness area, number
                // and extension fields.
                String[] telArr = tel.split("-");
                if (telArr != null && telArr.length > 0) {
                    witnessAreaEt.setText(telArr[0]);
                    if (telArr.length > 1)
                        witnessTelEt.setText(telArr[1]);
                    if (telArr.length > 2)
                        witnessExtensionEt.setText(telArr[2]);
                }
            }
            if (!TextUtils.isEmpty(contactsInfoBean.getWorkEmail())) {
                witnessEmailEt.setText(contactsInfoBean.getWorkEmail());
            }
        }
    }

    /**
     * Called after every watched text change, so the button always matches the current counts.
     */
    private void refreshSubmitState() {
        submitBtn.setEnabled(canSubmit());
    }

    // Each group (relative / work witness) must be either empty or have at least 3 filled fields,
    // and at least one group must be filled.
    private boolean canSubmit() {
        // Examples: contact 3 and witness 0 gives true; contact 3 and witness 2 gives false,
        // because a partly filled witness group blocks submit; contact 0 and witness 0 gives
        // false.
        int contactLen, witnessLen;
        contactLen = countContactFields();
        witnessLen = countWitnessFields();
        if ((contactLen >= 3 && (witnessLen == 0 || witnessLen >= 3))
                || (witnessLen >= 3 && (contactLen == 0 || contactLen >= 3))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts up to five filled items. Area code and number together count as one item, so an area
     * code alone adds nothing and the extension never counts. For example, a name, a mobile and an
     * area code with a number give 3.
     */
    private int countContactFields() {
        int i = 0;
        if (!TextUtils.isEmpty(relativesRealNameEt.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(relationshipTv.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(contactMobileEt.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(areaEt.getText()) && !TextUtils.isEmpty(telEt.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(contactEmailTv.getText())) {
            i++;
        }
        return i;
    }

    /**
     * Mirrors countContactFields, with the department field in the slot the relationship text
     * takes there.
     */
    private int countWitnessFields() {
        int i = 0;
        if (!TextUtils.isEmpty(workWitnessEt.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(workDepartmentEt.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(witnessMobileEt.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(witnessAreaEt.getText()) && !TextUtils.isEmpty(witnessTelEt.getText())) {
            i++;
        }
        if (!TextUtils.isEmpty(witnessEmailEt.getText())) {
            i++;
        }
        return i;
    }

    /**
     * Checks and copies fields in form order, writing each into contactsInfoBean as it goes. A
     * failed length check shows a toast and returns before any request, while the fields copied so
     * far stay in the bean. Empty views are skipped, so a value already in the bean from the
     * server is kept and sent.
     */
    private void submitContacts() {
        if (!TextUtils.isEmpty(relativesRealNameEt.getText())) {
            contactsInfoBean.setName1(relativesRealNameEt.getText().toString());
        }
        // The relationship text is copied only when relationship1 is 7; for any other value the
        // bean keeps just the id set by the dialog.
        if (contactsInfoBean.getRelationship1() == 7)
            contactsInfoBean.setMessageOfRelationship1(relationshipTv.getText().toString());
        if (!TextUtils.isEmpty(contactMobileEt.getText())) {
            // Only the length is checked: fewer than 11 characters is rejected, and anything
            // longer is accepted.
            if (contactMobileEt.getText().toString().length() < 11) {
                MToast.show("请输入正确的手机号码");
                return;
            } else {
                contactsInfoBean.setMobile1(contactMobileEt.getText().toString());
            }
        }
        // A landline is checked and stored only when both area and number are present: the area
        // needs at least 3 characters and the number at least 7. For example, "021", "12345678"
        // and "9" store "021-12345678-9", the format fillForm splits again.
        if (!TextUtils.isEmpty(areaEt.getText()) && !TextUtils.isEmpty(telEt.getText())) {
            if (areaEt.getText().toString().length() < 3) {
                MToast.show("请输入正确的电话区号");
                return;
            } else if (telEt.getText().toString().length() < 7) {
                MToast.show("请输入正确的电话号码");
                return;
            }
            // Concatenating an Editable with a String uses its toString, so the stored value is
            // plain text.
            String tel = areaEt.getText() + "-" + telEt.getText();
            if (!TextUtils.isEmpty(extensionEt.getText())) {
                tel = tel + "-" + extensionEt.getText();
            }
            contactsInfoBean.setRelativesTelephone(tel);
        }
        if (!TextUtils.isEmpty(contactEmailTv.getText())) {
            contactsInfoBean.setRelativesEmail(contactEmailTv.getText().toString());
        }
        if (!TextUtils.isEmpty(workWitnessEt.getText())) {
            contactsInfoBean.setName2(workWitnessEt.getText().toString());
        }
        if (!TextUtils.isEmpty(workDepartmentEt.getText())) {
            contactsInfoBean.setDepartment(workDepartmentEt.getText().toString());
        }
        if (!TextUtils.isEmpty(witnessMobileEt.getText())) {
            if (witnessMobileEt.getText().toString().length() < 11) {
                MToast.show("请输入正确的手机号码");
                return;
            } else {
                contactsInfoBean.setMobile2(witnessMobileEt.getText().toString());
            }
        }
        if (!TextUtils.isEmpty(witnessAreaEt.getText()) && !TextUtils.isEmpty(witnessTelEt.getText())) {
            if (witnessAreaEt.getText().toString().length() < 3) {
                MToast.show("请输入正确的电话区号");
                return;
            } else if (witnessTelEt.getText().toString().length() < 7) {
                MToast.show("请输入正确的电话号码");
                return;
            }
            String tel = witnessAreaEt.getText() + "-" + witnessTelEt.getText();
            if (!TextUtils.isEmpty(witnessExtensionEt.getText())) {
                tel = tel + "-" + witnessExtensionEt.getText();
            }
            contactsInfoBean.setWorkTelephone(tel);
        }
        if (!TextUtils.isEmpty(witnessEmailEt.getText())) {
            contactsInfoBean.setWorkEmail(witnessEmailEt.getText().toString());
        }

        // The loading dialog stays up until ContactsSubmitCallback dismisses it, on either
        // outcome.
        showLoading(null, null, null);
        // The step is recorded when the request is sent, before its result is known.
        NetHelper.recordStep(9, null);
        NetHelper.submitContactsInfo(contactsInfoBean.getBody(), new ContactsSubmitCallback(this));
    }

    /**
     * Fetches only when the tab bean exists and its detail status is not 1. Otherwise the form
     * stays as initView left it and detailLoaded stays false, so a recreation checks again. The
     * empty layout shows loading until the callback dismisses it or switches it to the error
     * state.
     */
    private void loadDetail() {
        if (creditTabBean != null && creditTabBean.getDetailStatus() != 1) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            NetHelper.getContactsInfo(new ContactsInfoLoadCallback(this));
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // One handler serves all three listeners the binder installs; the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.title_left_btn: {
                finish();
            }
            break;
            case R.id.relationship_layout:
                // The arrow uses the selected image while the dialog is open, and
                // ContactsRelationshipDismissListener swaps it back. The dialog opens on the
                // current relationship1.
                arrowIv1.setImageResource(R.mipmap.arrow_select);
                RelationshipDialog dialog = new RelationshipDialog(this, contactsInfoBean.getRelationship1(), new ContactsRelationshipSelectListener(this));
                dialog.setOnDismissListener(new ContactsRelationshipDismissListener(this));
                dialog.show();
                break;
            case R.id.submit_btn:
                // The event is logged before validation, so it fires even when submitContacts
                // rejects the input.
                UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "14");
                submitContacts();
                break;
        }
    }

    /** Fills the form (or the read-only list) with the contacts kept on the server. */
    static class ContactsInfoLoadCallback implements IDataListener<ResponseBean> {
        private final ActCreditContactsInfo activity;

        ContactsInfoLoadCallback(ActCreditContactsInfo activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            activity.emptyLayout.dismiss();
            activity.detailLoaded = true;
            if (!TextUtils.isEmpty(data.getBody())) {
                activity.contactsInfoBean = JSON.parseObject(data.getBody(), ContactsInfoBean.class);
            }
            activity.fillForm();
            activity.initView();
        }

        @Override
        public void onFailure(int code, String msg) {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * On success the screen closes; on failure the server message is shown and the form stays
     * filled so the user can retry.
     */
    static class ContactsSubmitCallback implements IDataListener<ResponseBean> {
        private final ActCreditContactsInfo activity;

        ContactsSubmitCallback(ActCreditContactsInfo activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            activity.dismissLoadingDialog();
            activity.finish();
        }

        @Override
        public void onFailure(int code, String msg) {
            activity.dismissLoadingDialog();
            MToast.show(msg);
        }
    }

    /**
     * Stores the chosen id in the bean and the display name in relationshipTv; that text change
     * fires a FormWatcher, which updates the submit button.
     */
    static class ContactsRelationshipSelectListener implements BaseDialog.SelectCallback {
        private final ActCreditContactsInfo activity;

        ContactsRelationshipSelectListener(ActCreditContactsInfo activity) {
            this.activity = activity;
        }

        @Override
        public void onSelected(String displayName, int typeId) {
            activity.contactsInfoBean.setRelationship1(typeId);
            activity.relationshipTv.setText(displayName);
        }
    }

    /**
     * Restores the arrow's unselected image however the dialog closes, whether or not a choice was
     * made.
     */
    static class ContactsRelationshipDismissListener implements DialogInterface.OnDismissListener {
        private final ActCreditContactsInfo activity;

        ContactsRelationshipDismissListener(ActCreditContactsInfo activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            activity.arrowIv1.setImageResource(R.mipmap.arrow_select_1);
        }
    }
}
