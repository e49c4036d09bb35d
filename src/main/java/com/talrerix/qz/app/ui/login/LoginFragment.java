/*
 * Phone entry page of the login flow: it requests a code for the typed number, opens the register
 * or password pages, and starts WeChat sign-in. Page switches go out as sticky LoginInfo events
 * for LoginActivity. Every click first posts a LoginExtraHolder, which stops the activity's
 * one-key login timeout. The presenter's onLoginSuccess callback opens a picture captcha dialog
 * for the typed mobile, and the value of a sticky StringHolder goes to the presenter's sendSmsCode
 * with the WeChat account type.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrerix.qz.app.ui.login.bean.LoginExtraHolder;
import com.talrerix.qz.app.ui.login.dialog.PicCodeDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.constant.ThirdPartyAccountType;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.base.model.StringHolder;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.login.model.LoginInfo;
import com.obbetia.nirvana.login.presenter.PhoneLoginPresenter;
import com.obbetia.nirvana.login.presenter2.SmsThirdPartyPresenter;
import com.obbetia.nirvana.login.view.LoginResultView;
import com.obbetia.nirvana.router.Router;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment implements View.OnClickListener, LoginResultView {

    EditText mobileEt;
    TextView getVerifyCodeTv;
    private IWXAPI wxApi;
    PhoneLoginPresenter<LoginResultView> presenter;
    private PicCodeDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.login_res_fra_login;
    }

    @Override
    public void onLoginSuccess() {
        // Dismisses any earlier dialog so only one captcha dialog is open; LoginCodeCallback
        // receives its result.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new PicCodeDialog(getActivity(), mobileEt.getText().toString().trim());
        dialog.setFinishCallback(new LoginCodeCallback(this));
        dialog.show();
    }

    @Override
    protected void initView(View findViewById, Bundle savedInstanceState) {
        // When the arguments carry no mobile this is null, and setText then leaves the field
        // empty.
        String mobile = getArguments().getString("mobile");
        String appId = DensityUtils.getMetaData(getActivity(), "com.talrerix.wx.appid");
        // The WeChat app id comes from the manifest meta-data "com.talrerix.wx.appid".
        wxApi = WXAPIFactory.createWXAPI(getContext(), appId, false);
        wxApi.registerApp(appId);
        findViewById.findViewById(R.id.login_to_register_tv).setOnClickListener(this);
        findViewById.findViewById(R.id.login_to_pwd_tv).setOnClickListener(this);
        getVerifyCodeTv = (TextView) findViewById.findViewById(R.id.login_get_verify_code_tv);
        getVerifyCodeTv.setOnClickListener(this);
        findViewById.findViewById(R.id.wx_login_layout).setOnClickListener(this);
        findViewById.findViewById(R.id.login_change_mobile_tv).setOnClickListener(this);
        getVerifyCodeTv = (TextView) findViewById.findViewById(R.id.login_get_verify_code_tv);
        getVerifyCodeTv.setOnClickListener(this);
        mobileEt = (EditText) findViewById.findViewById(R.id.login_mobile_et);
        // Listeners are attached before setText, so the text watcher also sees the prefilled
        // mobile.
        mobileEt.setOnFocusChangeListener(new LoginFocusListener(this));
        mobileEt.addTextChangedListener(new LoginMobileTextWatcher(this));
        mobileEt.setText(mobile);
        // The same presenter handles both code requests and the WeChat path.
        presenter = new SmsThirdPartyPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // Posted before the click is handled, for every view, including change-mobile.
        EventBus.getDefault().post(new LoginExtraHolder());
        if (v.getId() == R.id.login_to_register_tv) {
            // LoginActivity.switchLoginType reads this info's status to choose the page to show.
            LoginInfo info = new LoginInfo(mobileEt.getText().toString().trim(), 3, 0);
            EventBus.getDefault().postSticky(info);
        } else if (v.getId() == R.id.login_to_pwd_tv) {
            LoginInfo info = new LoginInfo(mobileEt.getText().toString().trim(), 2, 0);
            EventBus.getDefault().postSticky(info);
        } else if (v.getId() == R.id.login_get_verify_code_tv) {
            presenter.loginByPhone(mobileEt.getText().toString().trim(), null, null);
        } else if (v.getId() == R.id.wx_login_layout) {
            // Stops with a toast when WeChat is not installed, because the request could not be
            // delivered.
            if (!wxApi.isWXAppInstalled()) {
                showToast("未安装微信");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A fresh random UUID is sent as the state with each request.
            req.state = UUID.randomUUID().toString();
            wxApi.sendReq(req);
        } else if (R.id.login_change_mobile_tv == v.getId()) {
            // Opens the change-mobile web page through the app router.
            Router.getInstance().create(Uri.parse(WebUrlEnum.CHANGE_MOBILE.getUrl())).navigate(getActivity());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxAuthEvent(StringHolder holder) {
        presenter.sendSmsCode(holder.getValue(), ThirdPartyAccountType.WECHAT.getValue());
        // Removed after use so the same value is not sent again when the fragment registers again.
        EventBus.getDefault().removeStickyEvent(holder);
    }

}
