/*
 * Hosts the screen for entering a mobile number to bind, carrying the openid and thirdType values
 * from the fragment arguments. A tap on the get-code view sends the trimmed number to an
 * SmsVerifyPresenter, which reports back through the LoadingView callbacks. dismissLoading opens a
 * PicCodeDialog for that same number. showTip posts a sticky LoginInfo event that bundles the
 * presenter's message with openid and thirdType.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.login.model.LoginInfo;
import com.obbetia.nirvana.login.presenter.AuthCodeLoginPresenter;
import com.obbetia.nirvana.login.presenter2.SmsVerifyPresenter;
import com.obbetia.nirvana.login.view.LoadingView;

import org.greenrobot.eventbus.EventBus;

public class BindMobileFragment extends BaseFragment implements LoadingView, View.OnClickListener {
    EditText mobileEditText;
    TextView verifyCodeView;
    AuthCodeLoginPresenter<LoadingView> presenter;

    private PicCodeDialog loadingDialog2;
    private String openId;
    private String thirdType;

    /**
     * Sends the message as a sticky EventBus event, so a subscriber that registers later still
     * gets it; openId travels as the token and thirdType as the nickname.
     */
    @Override
    public void showTip(String msg) {
        LoginInfo info = new LoginInfo(msg, 6, 1);
        info.setToken(openId);
        info.setNickname(thirdType);
        EventBus.getDefault()
                .postSticky(info);
    }

    /**
     * Dismisses any dialog still showing before building a new one, so only one PicCodeDialog is
     * open at a time; the dialog gets the number as currently typed.
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2 = new PicCodeDialog(getActivity(), mobileEditText.getText()
                .toString()
                .trim());
        loadingDialog2.setFinishCallback(new BindMobileCodeCallback(this));
        loadingDialog2.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_fra_bind_mobile;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // Only the get-code view is handled; null for the last two arguments sends the request
        // without a picture-captcha result.
        if (v.getId() == R.id.bm_get_verify_code_tv) {
            presenter.loginByAuthCode(mobileEditText.getText()
                    .toString()
                    .trim(), null, null);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // All three values come from the arguments Bundle, so the fragment must be created with
        // arguments set, or getArguments() returns null here.
        String mobile = getArguments().getString("mobile");
        openId = getArguments().getString("openid");
        thirdType = getArguments().getString("thirdType");
        verifyCodeView = rootView.findViewById(R.id.bm_get_verify_code_tv);
        verifyCodeView.setOnClickListener(this);

        mobileEditText = rootView.findViewById(R.id.bm_mobile_et);
        mobileEditText.setOnFocusChangeListener(new BindMobileFocusListener(this));
        mobileEditText.addTextChangedListener(new BindMobileTextWatcher(this));
        // The number is set after the text watcher is added, so the watcher also sees the
        // prefilled value.
        mobileEditText.setText(mobile);

        // The presenter is attached last; each click handler that uses it can only fire after
        // initView returns.
        presenter = new SmsVerifyPresenter();
        presenter.attachView(this);
    }
}
