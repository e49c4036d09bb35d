/*
 * Mobile and password login page. initView prefills the mobile from the arguments, binds both
 * fields to a FormValidator that drives the login button and reports to PwdLoginStateListener, and
 * attaches a PwdLoginPresenter. Tapping the button sends the trimmed mobile and the untouched
 * password to the presenter's bindAccount.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.common.FormValidator;
import com.obbetia.nirvana.login.presenter.BindAccountPresenter;
import com.obbetia.nirvana.login.presenter2.PwdLoginPresenter;

import lib.mvp.base.core.BaseView;

public class PwdLoginFragment extends BaseFragment implements View.OnClickListener {

    private EditText mobileEt;
    private EditText pwdEt;

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_fra_pwd_login;
    }

    private TextView loginTv;

    /**
     * Declared as BindAccountPresenter but holds a PwdLoginPresenter, so login goes through
     * bindAccount.
     */
    private BindAccountPresenter<BaseView> presenter;
    private FormValidator buttonStateHelper;

    @Override
    protected void initView(View findViewById, Bundle savedInstanceState) {
        String mobile = getArguments().getString("mobile");
        mobileEt = (EditText) findViewById.findViewById(R.id.pwd_mobile_et);
        mobileEt.setOnFocusChangeListener(new PwdLoginFocusListener(this));
        pwdEt = (EditText) findViewById.findViewById(R.id.pwd_et);
        pwdEt.setOnFocusChangeListener(new PwdLoginFocusListenerAlt(this));
        loginTv = (TextView) findViewById.findViewById(R.id.pwd_login_tv);
        loginTv.setOnClickListener(this);
        buttonStateHelper = new FormValidator(loginTv);
        buttonStateHelper.bindFields(mobileEt, pwdEt);
        buttonStateHelper.setOnValidChangeListener(new PwdLoginStateListener(this));
        // Called once after binding, so the button has a state before any edit.
        buttonStateHelper.validate();
        mobileEt.setText(mobile);
        presenter = new PwdLoginPresenter<>();
        presenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        if (v.getId() == R.id.pwd_login_tv) {
            // The password is not trimmed, so leading or trailing spaces stay part of it.
            presenter.bindAccount(mobileEt.getText().toString().trim(), pwdEt.getText().toString());
        }
    }

}
