/*
 * Settings screen that shows the app version and has rows for privacy settings, version, logo,
 * logout and account deletion. initTitleBar binds every row to the shared onClick, which
 * dispatches on the view id. Logout and delete-account are visible only while a login token
 * exists. Logout sends the device id and current token to the server; only a successful response
 * clears local tokens and user info and closes the screen. The delete-account dialog only shows
 * the customer service phone number; the app does not delete the account itself.
 */
package com.talrerix.qz.app.ui.uc;

import valbevex.jiea.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.CommonDialog;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.LogoutReq;
import com.obbetia.nirvana.router.Router;

@Route(path = "/userSetting/")
public class SettingActivity extends BaseActivity implements View.OnClickListener {

  @Override
  protected int getLayoutId() {
    return R.layout.uc_res_act_setting;
  }

  @Override
  protected void initTitleBar(Bundle savedInstanceState) {
    super.initTitleBar(savedInstanceState);
    setTitle("设置");
    ((TextView) findViewById(R.id.version_tv)).setText("v" + DensityUtils.getVersionName(this));
    TextView logoutTv = (TextView) findViewById(R.id.setting_logout_tv);
    TextView deleteAccountTv = (TextView) findViewById(R.id.setting_delete_account_tv);
    logoutTv.setOnClickListener(this);
    deleteAccountTv.setOnClickListener(this);
    findViewById(R.id.setting_version_fl).setOnClickListener(this);
    findViewById(R.id.setting_logo_iv).setOnClickListener(this);
    findViewById(R.id.setting_privacy_fl).setOnClickListener(this);
    // Visibility is set here only, from the token state at the moment the title bar is set up.
    if (TokenManager.hasToken()) {
      logoutTv.setVisibility(View.VISIBLE);
      deleteAccountTv.setVisibility(View.VISIBLE);
    } else {
      logoutTv.setVisibility(View.GONE);
      deleteAccountTv.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    Tracker.getInstance().addClickEvent(v);
    switch (v.getId()) {
      case R.id.setting_version_fl:
        onVersionClick();
        break;
      case R.id.setting_logout_tv:
        logout();
        break;
      case R.id.setting_delete_account_tv:
        showDeleteAccountDialog();
        break;
      case R.id.setting_logo_iv:
        showVersionInfo();
        break;
      case R.id.setting_privacy_fl:
        Router.getInstance().create("/privacySetting/").navigate(getContext());
        break;
    }
  }

  /**
   * State for the hidden logo tap counter: the time of the previous tap in milliseconds, and the
   * length of the current run of quick taps.
   */
  private long lastClickTime;
  private int clickCount;

  // Five quick taps on the logo show the version and channel
  private void showVersionInfo() {
    long now = System.currentTimeMillis();
    // A gap of more than 500 ms starts a new run at 1; otherwise the run grows. Example: taps at
    // 0, 300, 600, 900 and 1200 ms give counts 1 through 5, and the fifth tap shows the toast.
    // Waiting 600 ms before the fifth tap resets the count to 1 instead.
    if (now - lastClickTime > 500) {
      clickCount = 1;
    } else {
      clickCount++;
    }
    lastClickTime = now;
    // The count keeps rising past 5 while taps stay quick, so every further quick tap shows the
    // toast again.
    if (clickCount > 4) {
      String message = "应用版本号：" + DensityUtils.getVersionCode(this) + "  渠道号：" + ChannelUtils.getChannel(this);
      showToast(message);
    }
  }

  private void onVersionClick() {
  }

  private void logout() {
    LogoutReq req = new LogoutReq();
    // The request pairs a device id, taken through the application context, with the token
    // currently stored.
    req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
    req.setToken(TokenManager.getToken());
    // The loading indicator is hidden in every callback below, so each outcome ends it.
    showLoading();
    ApiClient.getInstance()
        .getService()
        .logout(ApiRequest.create(req))
        .subscribe(new ApiObserver<NoBody>() {
          @Override
          public void onResponseSuccess(ApiResponse<NoBody> response) {
            // Tokens and user info are cleared only after the server accepts the logout. On a
            // response or request error, the user stays logged in locally.
            TokenManager.clearAllTokens();
            UserInfoStore.logout();
            showToast("已退出");
            hideLoading();
            finish();
          }

          @Override
          public void onResponseError(ApiResponse<NoBody> response) {
            hideLoading();
            showToast(response.getErrormsg());
          }

          @Override
          public void onRequestError(Throwable throwable, String message) {
            hideLoading();
            showToast(message);
          }

          @Override
          protected RequestInfo getLoginSourceData() {
            RequestInfoImpl requestInfo = new RequestInfoImpl();
            requestInfo.setSource(getPageName());
            return requestInfo;
          }
        });
  }

  /**
   * The dialog has only a left button, handled by LawMsgClickListener. The phone number comes from
   * the customer_service_phone string resource.
   */
  private void showDeleteAccountDialog() {
    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getActivity());
    builder.setContent("如果您想要注销账户，请拨打客服电话：" + getString(R.string.customer_service_phone));
    builder.setLeftText("我知道了");
    builder.setLeftTextColor(getResources().getColor(R.color.text_blue2));
    builder.setLeftClickListener(new LawMsgClickListener(this));
    builder.build().show();
  }
}
