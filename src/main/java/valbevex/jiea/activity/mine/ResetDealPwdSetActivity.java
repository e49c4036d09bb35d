/*
 * Screen that sets a new deal password from a single edit field. onCreate binds views, and
 * onDestroy unbinds them after super.onDestroy. setupSubmitControl resets the shared
 * SubmitControl, then registers the edit and submit button with it. Enter or the submit button
 * runs submitForm, which validates locally, sends the trimmed text and shows a dialog; every
 * dialog button finishes the screen.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.net.JieaJsonResponse;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.BaseValidate;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.MEditText;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.os.Bundle;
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

public class ResetDealPwdSetActivity extends BaseActivity {
	@Bind(R.id.reset_deal_pwd_set_title_bar_layout)
	TitleBarLayout titleBarLayout;
	@Bind(R.id.reset_deal_pwd_set_et)
	MEditText passwordEdit;
	@Bind(R.id.reset_deal_pwd_set_bt)
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reset_deal_pwd_set);
		ButterKnife.bind(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
	@Override
	public void setupSubmitControl() {
		SubmitControl.getInstance().reset();
		SubmitControl.getInstance().addTextViews(new TextView[]{passwordEdit});
		SubmitControl.getInstance().setSubmitButton(submitButton);
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret=false;
		// Enter key-down hides the keyboard, submits, and is consumed. Key-up and all other keys
		// go to the default dispatch.
		if (event.getKeyCode()==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (im.isActive()) {
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			submitForm();
			ret = true;
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}
	@OnClick({ R.id.title_left_btn, R.id.reset_deal_pwd_set_bt })
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_left_btn:
			this.finish();
			break;
		case R.id.reset_deal_pwd_set_bt:
			submitForm();
			break;
		}
	}

	private void submitForm() {
		// The shared validator's error is cleared first, so the message checked below comes only
		// from this validate call.
		BaseValidate.getInstance().clearError();
		BaseValidate.getInstance().validate(passwordEdit.getText().toString().trim(), 5,"交易密码格式输入不正确");
		if(!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
			MToast.showToast(BaseValidate.getInstance().getErrorMessage());
			return;
		}

		prepareRequest("/customer/resetDealPasswordVerify", null,null);

		// The text is trimmed again here, the same way as for validation, so the value sent is the
		// value that was checked.
		NetHelper.submitDealPassword(passwordEdit.getText().toString().trim(),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(
							ResponseInfo<String> responseInfo) {
						final JieaJsonResponse response = JieaJsonResponse
								.parseObject(responseInfo.result);
						// Code 0 shows a success dialog whose confirm and cancel buttons both
						// finish the screen. Any other code shows the server message in a warning
						// dialog whose button also finishes it. Only a network failure leaves the
						// user on this screen.
						if (response.getCode() == 0) {
							SweetAlertDialog dialog = new SweetAlertDialog(ResetDealPwdSetActivity.this)
											.setTitleText("修改成功")
											.setConfirmText("确定")
											.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sweetAlertDialog) {
													finish();
													sweetAlertDialog.hide();
												}
											})
										.setCancelText("取消")
										.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(
													SweetAlertDialog sweetAlertDialog) {
												finish();
												sweetAlertDialog.hide();
											}
										});
							dialog.show();
						}else{
							new SweetAlertDialog(ResetDealPwdSetActivity.this,SweetAlertDialog.WARNING_TYPE)
									.setTitleText(response.getMsg())
									.setConfirmText("返回")
									.setConfirmClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sweetAlertDialog) {
													ResetDealPwdSetActivity.this
															.finish();
												}
											}).show();
						}
					}

					@Override
					public void onFailure(HttpException error,
											String msg) {
						MToast.showToast("提交失败，请检查网络后重试");
					}
				});
	}
}
