/*
 * Register page that collects a mobile number and asks the presenter to send an auth code for it.
 * The number is prefilled from the mobile argument, focus and text changes go to helper listeners,
 * and an SmsVerifyPresenter is attached with this fragment as its LoadingView. Tips are posted as
 * sticky LoginInfo events. When the presenter calls dismissLoading, a picture-captcha dialog opens
 * for the current number, and its result goes to RegisterCaptchaCallback.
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

/**
 * 注册页
 */

public class RegisterFragment extends BaseFragment implements LoadingView,View.OnClickListener {

    TextView verifyCodeTv;
    EditText mobileEt;
    AuthCodeLoginPresenter<LoadingView> presenter;

    private PicCodeDialog loadingDialog4;

    @Override
    public void showTip(String tip) {
        // The event is posted sticky, so a subscriber that registers later still receives it. The
        // 4 and 1 are passed to LoginInfo as given.
        LoginInfo loginInfo = new LoginInfo(tip, 4, 1);
        EventBus.getDefault().postSticky(loginInfo);
    }

    @Override
    public void dismissLoading() {
        // Any dialog still showing is dismissed before a new one replaces it, which keeps a single
        // captcha dialog on screen.
        if (null != loadingDialog4 && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
        loadingDialog4 = new PicCodeDialog(getActivity(), mobileEt.getText().toString().trim());
        loadingDialog4.setFinishCallback(new RegisterCaptchaCallback(this));
        loadingDialog4.show();
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        if (view.getId() == R.id.reg_get_verify_code_tv) {
            //发送验证码
            presenter.loginByAuthCode(mobileEt.getText().toString().trim(), null, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_fra_register;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments must be non-null here. A missing mobile key yields null, which setText
        // displays as empty text.
        String mobile = getArguments().getString("mobile");
        verifyCodeTv = (TextView) view.findViewById(R.id.reg_get_verify_code_tv);
        verifyCodeTv.setOnClickListener(this);
        mobileEt = (EditText) view.findViewById(R.id.reg_mobile_et);
        mobileEt.setOnFocusChangeListener(new RegisterFocusListener(this));
        mobileEt.addTextChangedListener(new RegisterMobileWatcher(this));
        // The text is set after the watcher is attached, so the prefilled number also passes
        // through RegisterMobileWatcher.
        mobileEt.setText(mobile);

        presenter = new SmsVerifyPresenter();
        presenter.attachView(this);
    }
}
