/*
 * Changes the six-digit trade password in stages on one grid input, tracked by the step field. At
 * step 0 a completed entry is sent to verifyDealPassword, and a code-0 reply moves step to
 * stepFirst. The next completed entry is kept in firstPassword, and step becomes stepSecond, which
 * reveals the confirm button and re-enter text. Submitting by button or Enter checks the entry is
 * non-empty, six characters long and equal to firstPassword before calling resetDealPassword. A
 * code-0 reply sets stepDone and closes the screen. The listener and both callbacks hold the
 * activity and change its fields directly.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.net.JieaJsonResponse;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.GridPasswordView.GridPasswordView;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class ActResetDealPwdRemember extends ActBase {

    @Bind(R.id.reset_deal_pwd_rem_title_bar_layout)
    TitleBarLayout titleBar;
    @Bind(R.id.reset_deal_pwd_rem_deal_tips)
    TextView tipsText;
    @Bind(R.id.reset_deal_pwd_rem_deal_gpv)
    GridPasswordView passwordInput;
    @Bind(R.id.reset_deal_pwd_rem_bt)
    Button confirmButton;
    @Bind(R.id.reset_deal_pwd_rem_reset_tv)
    TextView resetText;

    SweetAlertDialog dialog;
    /**
     * Stage of the flow: 0 verifies the old password, then stepFirst (1), stepSecond (2) and
     * stepDone (3); comparisons are made against these int fields.
     */
    int step = 0;
    int stepFirst = 1;
    int stepSecond = 2;
    int stepDone = 3;
    /**
     * Passed by submitReset to verifyDealPassword.
     */
    String mobile = "";
    String firstPassword = "";
    /**
     * Holds the entry sent to verifyDealPassword at step 0.
     */
    String tempPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_deal_pwd_rem);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Both controls stay hidden until the listener reaches stepSecond and shows them.
        resetText.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        titleBar.setTitleText("修改交易密码");
        setupListeners();
    }

    @Override
    public void initSubmitControl() {

    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_deal_pwd_rem_bt:
                //提交交易密码
                submitPassword();
                break;
            case R.id.reset_deal_pwd_rem_reset_tv:
                //重新设置交易密码
                passwordInput.clearPassword();
                // In the second stage the cleared entry has fewer than six characters, so the
                // button is disabled to match the rule in onChanged; in earlier stages the button
                // is hidden anyway.
                if (step == stepSecond) {
                    confirmButton.setEnabled(false);
                }
                break;
            case R.id.title_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void setupListeners() {
        // The keyboard request is posted 200 ms later, after onCreate returns, because asking the
        // input method to show a keyboard for a view not yet on screen may have no effect.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager m = (InputMethodManager) passwordInput
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(passwordInput, 0);
            }
        }, 200L);

        passwordInput.setOnPasswordChangedListener(new DealPwdChangedListener(this));
    }

    /**
     * Uses the same verify callback as a typed old password, so a code-0 reply likewise moves step
     * to stepFirst.
     */
    final void submitReset() {
        NetHelper.verifyDealPassword(mobile, new DealPwdVerifyCallback(this));
    }


    private void submitPassword() {


        // The checks run in order and stop at the first failure. For example, with firstPassword
        // "123456", the entry "12345" fails the length check and "654321" fails the match.
        if (TextUtils.isEmpty(passwordInput.getPassWord())) {
            MToast.show("请输入交易密码");
            return;
        }

        if (passwordInput.getPassWord().length() != 6) {
            MToast.show("请输入完整交易密码");
            return;
        }

        if (!firstPassword.equals(passwordInput.getPassWord())) {
            MToast.show("您两次输入的交易密码不同,请重新输入");
            return;
        }

        // At this point the entry equals firstPassword, so either value could be sent.
        NetHelper.resetDealPassword(passwordInput.getPassWord(), new DealPwdResetCallback(this));
    }

    /**
     * 注册虚拟键盘回车事件 for 提交交易密码
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Only the key-down of Enter is taken, and the key-up goes to super. The keyboard is
        // hidden if the input method is active, then the same submit path as the button runs, and
        // the event is consumed by returning true.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//注册虚拟键盘回车事件
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            submitPassword();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }

    /**
     * Six digits in: first the old password is checked, then the new one is typed twice; confirm
     * is enabled while the second entry is complete.
     */
    static class DealPwdChangedListener implements GridPasswordView.OnPasswordChangedListener {
        private final ActResetDealPwdRemember activity;

        DealPwdChangedListener(ActResetDealPwdRemember activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(String psw) {
            // The button is only touched in the second stage: it is enabled exactly when six
            // characters are present, for example disabled at 5 and enabled at 6.
            if (activity.step == activity.stepSecond) {
                activity.confirmButton.setEnabled(psw.length() == 6);
            }
        }

        @Override
        public void onInputFinish(String psw) {
            // Once step is stepSecond or later, a completed entry does nothing here; submission
            // waits for the button or Enter.
            if (activity.step == 0) {
                activity.tempPassword = psw;
                NetHelper.verifyDealPassword(psw, new DealPwdVerifyCallback(activity));
            } else if (activity.step == activity.stepFirst) {
                activity.firstPassword = psw;
                activity.step = activity.stepSecond;
                activity.tipsText.setText("请再次输入新的交易密码");
                activity.resetText.setVisibility(View.VISIBLE);
                activity.confirmButton.setVisibility(View.VISIBLE);
                // Clearing makes the repeat entry start empty, while firstPassword keeps the first
                // one for comparison in submitPassword.
                activity.passwordInput.clearPassword();
            }
        }
    }

    /** The old password is right ("code" 0): the new one is asked for. */
    static class DealPwdVerifyCallback extends RequestCallBack<String> {
        private final ActResetDealPwdRemember activity;

        DealPwdVerifyCallback(ActResetDealPwdRemember activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            JieaJsonResponse response = JieaJsonResponse.parseObject(responseInfo.result);
            if (response.getCode() == 0) {
                activity.step = activity.stepFirst;
                activity.tipsText.setText("请输入新的交易密码");
            } else {
                MToast.show(response.getMsg());
            }
            // The input is cleared on both outcomes; after a non-zero code step stays 0, so the
            // next entry is verified again as the old password.
            activity.passwordInput.clearPassword();
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            MToast.show("网络连接失败,请稍后重试");
            // step is left unchanged, so the same stage is retried.
            activity.passwordInput.clearPassword();
        }
    }

    /** The new password is kept ("code" 0): the screen closes. */
    static class DealPwdResetCallback extends RequestCallBack<String> {
        private final ActResetDealPwdRemember activity;

        DealPwdResetCallback(ActResetDealPwdRemember activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            JieaJsonResponse response = JieaJsonResponse.parseObject(responseInfo.result);
            if (response.getCode() == 0) {
                // step is set to stepDone before the screen closes.
                activity.step = activity.stepDone;
                MToast.show("修改成功");
                activity.finish();
            } else {
                MToast.show(response.getMsg());
                // step stays stepSecond and firstPassword is kept, so the user only retypes the
                // repeat entry.
                activity.passwordInput.clearPassword();
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // The entry is not cleared here, so the same value can be submitted again.
            MToast.show("网络连接失败,交易密码未修改,请稍后重试");
        }
    }
}
