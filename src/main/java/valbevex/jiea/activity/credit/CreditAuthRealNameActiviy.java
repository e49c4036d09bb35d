/*
 * Collects a real name and an ID number and submits them, then acts on the server's status. Status
 * 1 saves both values to Const and returns RESULT_OK, which CreditActivity treats as request 100.
 * Status 0 shows a dialog with a mobile number and a service number. Its confirm logs this account
 * out and opens login. The focus listeners time each field, and onDestroy reports the time of
 * whichever field still has focus.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.dialog.AuthRealNameDialog;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.utils.statistics.StatisticsFocusChangeListener;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CreditAuthRealNameActiviy extends BaseActivity {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBar;

    @Bind(R.id.real_name_et)
    EditText realNameEt;

    @Bind(R.id.identity_card_et)
    EditText identityCardEt;

    @Bind(R.id.submit_btn)
    Button submitBtn;

    private AuthRealNameDialog realNameDialog;

    private void initViews() {
        titleBar.title_tv.setText(R.string.credit_auth_real_name);

        // The labels "1" and "2" tell the two fields apart in focus statistics;
        // reportFocusStatistics depends on these listeners being in place.
        realNameEt.setOnFocusChangeListener(new StatisticsFocusChangeListener("1"));
        identityCardEt.setOnFocusChangeListener(new StatisticsFocusChangeListener("2"));
    }

    private void reportFocusStatistics() {
        if (realNameEt.hasFocus()) {
            StatisticsFocusChangeListener focusChangeListener = (StatisticsFocusChangeListener) realNameEt.getOnFocusChangeListener();
            focusChangeListener.reportDuration();
        } else if (identityCardEt.hasFocus()) {
            StatisticsFocusChangeListener focusChangeListener = (StatisticsFocusChangeListener) identityCardEt.getOnFocusChangeListener();
            focusChangeListener.reportDuration();
        }
    }

    private void submitRealName() {
        // Checks length only: fewer than 18 characters shows a toast and sends nothing. Example:
        // 15 characters is refused, while 18 or more go through.
        if (identityCardEt.getText().toString().length() < 18) {
            MToast.showToast("请检查您的身份证号");
        } else {
            // The progress is keyed by the request path. Both callbacks of RealNameSubmitListener
            // stop it.
            showProgress("/customer/submitRealName", null, null);

            UIOperationStatistics.getInstance(JieaApplication.getInstance()).onEvent("1", "1");

            Map<String, String> params = new HashMap<>();
            params.put("realName", realNameEt.getText().toString());
            params.put("idNo", identityCardEt.getText().toString().toUpperCase());
            // The listener gets the same upper-cased ID number that is sent, so status 1 stores
            // exactly what the server checked.
            NetHelper.submitRealName(params, new RealNameSubmitListener(realNameEt.getText().toString(), identityCardEt.getText().toString().toUpperCase()));
        }
    }

    /**
     * Package-private so that the dialog's listener can call it. The progress returned is reused
     * to show the logout message.
     */
    final void logout() {
        showProgress("/customer/loginOut", null, null).setMessage("正在退出当前账号");
        NetHelper.loginOut(new LogoutListener(this));
    }

    /**
     * Called in onCreate after binding, because it needs submitBtn and both fields.
     */
    @Override
    public void bindSubmitControl() {
        SubmitControl submitControl = new SubmitControl(submitBtn);
        submitControl.addTextViews(new TextView[]{realNameEt, identityCardEt});
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submitRealName();
                break;
            case R.id.title_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_credit_auth_real_name);
        ButterKnife.bind(this);
        bindSubmitControl();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Runs before the base teardown, while the fields and their listeners still exist.
        reportFocusStatistics();
        super.onDestroy();
    }

    /**
     * The dialog's confirm: the ID is verified under another phone, so this account logs out.
     */
    class RealNameDialogListener implements View.OnClickListener {
        RealNameSubmitListener submitListener;

        RealNameDialogListener(RealNameSubmitListener submitListener) {
            this.submitListener = submitListener;
        }

        @Override
        public void onClick(View v) {
            logout();
        }
    }

    /**
     * Logged out: the user's data is cleared and the login screen opens for the other phone.
     */
    static class LogoutListener implements IDataListener<ResponseBean> {
        CreditAuthRealNameActiviy activity;

        LogoutListener(CreditAuthRealNameActiviy activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            if (activity.parseStdResults(data, "/customer/loginOut", false)) {
                Const.clearUserData();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        }

        @Override
        public void onError(int code, String msg) {
            activity.parseStdResults(null, "/customer/loginOut", true);
        }
    }

    /**
     * An inner class so it can set realNameDialog and finish the activity with a result. It keeps
     * the name and ID from submit time, so edits made while waiting do not change what gets
     * stored.
     */
    class RealNameSubmitListener implements IDataListener<ResponseBean> {
        String realName;
        String idNo;

        RealNameSubmitListener(String realName, String identityCard) {
            this.realName = realName;
            this.idNo = identityCard;
        }

        @Override
        public void onError(int code, String message) {
            CreditAuthRealNameActiviy.this.stopProgress();
            MToast.showToast(message);
        }

        @Override
        public void onSuccess(ResponseBean response) {
            CreditAuthRealNameActiviy.this.stopProgress();
            try {
                JSONObject body = JSONObjectInstrumentation.init(response.getBody());
                int status = body.getInt("status");
                // Status 0 opens the dialog; status 1 saves and returns. Any other status only
                // hides the progress and leaves the form open.
                if (status == 0) {
                    String mobile = body.getString("mobile");
                    String customerServiceNumber = body.getString("customerServiceNumber");
                    realNameDialog = new AuthRealNameDialog(CreditAuthRealNameActiviy.this, mobile, customerServiceNumber, null, new RealNameDialogListener(this));
                    realNameDialog.show();
                } else if (status == 1) {
                    Const.realName.set(realName);
                    Const.idNo.set(idNo);

                    setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
