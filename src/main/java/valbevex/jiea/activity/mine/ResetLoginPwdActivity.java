/*
 * Screen for changing the login password from an old and a new password field. onCreate binds
 * views and sets the title, and setupSubmitControl registers both edits and the submit button with
 * the shared SubmitControl. Enter, or the submit button, runs submitPasswordChange. It validates
 * the old password and then the new one, stopping at the first failure, before calling
 * NetHelper.modifyPassword. On success a dialog finishes the screen from either button; a server
 * error only toasts its message and keeps the screen open.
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

public class ResetLoginPwdActivity extends BaseActivity {
	@Bind(R.id.update_pwd_title_bar_layout)
	TitleBarLayout titleBarLayout;
	@Bind(R.id.update_pwd_passwd_old_et)
	MEditText oldPasswordEdit;
	@Bind(R.id.update_pwd_passwd_new_et)
	MEditText newPasswordEdit;
	@Bind(R.id.update_pwd_cancel_bt)
	Button cancelButton;
	@Bind(R.id.update_pwd_submit_bt)
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reset_login_pwd);
		ButterKnife.bind(this);
		initView();
	}
	@Override
	public void setupSubmitControl() {
		SubmitControl.getInstance().reset();
		SubmitControl.getInstance().addTextViews(new TextView[]{oldPasswordEdit, newPasswordEdit});
		SubmitControl.getInstance().setSubmitButton(submitButton);
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret=false;
		if (event.getKeyCode()==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (im.isActive()) {
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			submitPasswordChange();
			ret = true;
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}
	private void initView() {
		titleBarLayout.setTitleText("修改登录密码");
	}

	@Override
	@OnClick({R.id.title_left_btn, R.id.update_pwd_cancel_bt, R.id.update_pwd_submit_bt})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_left_btn:
				this.finish();
				break;
			// Cancel and the title bar's left button both just close the screen without sending
			// anything.
			case R.id.update_pwd_cancel_bt:
				this.finish();
				break;
			case R.id.update_pwd_submit_bt:
				submitPasswordChange();
				break;
		}
	}

	private void submitPasswordChange() {
		BaseValidate.getInstance().clearError();
		// The old password is trimmed for validation, while the new password below is validated
		// untrimmed.
		BaseValidate.getInstance().validate(oldPasswordEdit.getText().toString().trim(), 3,"旧密码格式不正确");
		if(!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
			MToast.showToast(BaseValidate.getInstance().getErrorMessage());
			return;
		}

		// Cleared again before the second validation so the message read afterwards belongs to the
		// new password.
		BaseValidate.getInstance().clearError();
		BaseValidate.getInstance().validate(newPasswordEdit.getText().toString(), 3,"新密码格式不正确");
		if(!TextUtils.isEmpty(BaseValidate.getInstance().getErrorMessage())) {
			MToast.showToast(BaseValidate.getInstance().getErrorMessage());
			return;
		}

		prepareRequest("/customer/modifyPassword", "修改成功",null);
		// Both passwords are sent untrimmed, exactly as typed. An old password with surrounding
		// spaces is therefore validated in trimmed form but sent with its spaces.
		NetHelper.modifyPassword(oldPasswordEdit.getText().toString(), newPasswordEdit.getText().toString(),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						final JieaJsonResponse response = JieaJsonResponse.parseObject(responseInfo.result);
						// Only code 0 closes the screen, through either button of the success
						// dialog. Other codes toast the server message and leave both fields as
						// entered for correction.
						if (response.getCode() == 0) {
							SweetAlertDialog dialog = new SweetAlertDialog(ResetLoginPwdActivity.this)
											.setTitleText("修改成功")
											.setConfirmText("确定")
											.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sweetAlertDialog) {
													finish();
													sweetAlertDialog.hide();
												}
											})
										.setCancelText("取消")
										.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialog sweetAlertDialog) {
												finish();
												sweetAlertDialog.hide();
											}
										});
							dialog.show();
						} else {
							MToast.showToast(response.getMsg());
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// A network failure only toasts, keeping the typed passwords for a retry.
						MToast.showToast("修改失败");
					}
				});
	}
}
