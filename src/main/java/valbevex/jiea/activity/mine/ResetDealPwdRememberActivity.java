/*
 * Screen where the user enters a six-digit deal password in a grid input and submits it through
 * NetHelper.submitDealPassword. onCreate inflates the layout and binds views, then initView hides
 * the reset text and submit button, sets the title, and calls setupInput to open the soft keyboard
 * and attach the length listener. Pressing Enter or the submit button both lead to submitPassword,
 * which checks the input locally before sending. The server reply either finishes the screen or
 * shows a warning dialog whose only button also finishes it.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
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

public class ResetDealPwdRememberActivity extends BaseActivity {
	@Bind(R.id.reset_deal_pwd_rem_title_bar_layout)
	TitleBarLayout titleBarLayout;
	@Bind(R.id.reset_deal_pwd_rem_deal_tips)
	TextView dealTipsView;
	@Bind(R.id.reset_deal_pwd_rem_deal_gpv)
	GridPasswordView passwordView;
	@Bind(R.id.reset_deal_pwd_rem_bt)
	Button submitButton;
	@Bind(R.id.reset_deal_pwd_rem_reset_tv)
	TextView resetText;

	SweetAlertDialog dialog;

	// 交易密码输入的四种状态:空闲,编辑中,完成,失败
	int stateIdle = 0;
	int stateEditing = 1;
	int stateComplete = 2;
	int stateFailed = 3;

	String mobile = "";

	String firstPassword = "";// 第一次输入的交易密码
	String tempPassword = "";// 临时密码记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reset_deal_pwd_rem);
		ButterKnife.bind(this);
		initView();
	}
	@Override
	public void setupSubmitControl() {
		
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		// Only the key-down of Enter is handled here and consumed by returning true. The matching
		// key-up and every other key go to the default dispatch.
		if (event.getKeyCode()==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (im.isActive()) {	
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			submitPassword();
			ret = true;
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}
	public void initView() {
		// Both controls start hidden. While the button stays hidden, the Enter key is the path in
		// this class that reaches submitPassword.
		resetText.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);

		titleBarLayout.setTitleText("修改交易密码");
		setupInput();
	}
	@Override
	@OnClick({ R.id.title_left_btn, R.id.reset_deal_pwd_rem_bt, R.id.reset_deal_pwd_rem_reset_tv })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_left_btn:
			this.finish();
			break;
		case R.id.reset_deal_pwd_rem_bt:
			submitPassword();
			break;
		case R.id.reset_deal_pwd_rem_reset_tv:
			passwordView.clearPassword();
			if (stateIdle == stateComplete) {
				submitButton.setEnabled(false);
			}
			break;
		}
	}

	private void setupInput() {
		// Posted with a 200 ms delay on a Handler tied to the calling thread's looper, so
		// showSoftInput runs after onCreate has returned rather than during it.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) passwordView
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(passwordView, 0);
			}
		}, 200);

		passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

			@Override
			public void onChanged(String psw) {
				// The button is enabled only at exactly six characters: five digits disable it and
				// six enable it. Both listener methods apply the same rule.
				if (psw.length() == 6) {
					submitButton.setEnabled(true);
				} else {
					submitButton.setEnabled(false);
				}
			}

			@Override
			public void onNoWrongChanged(String psw) {
				if (psw.length() == 6) {
					submitButton.setEnabled(true);
				} else {
					submitButton.setEnabled(false);
				}
			}
		});
	}


	final void requestReset() {
		// Asks the server to check the deal password for mobile. On code 0 it shows the tips,
		// hides the reset text and enables the grid; any other code toasts the server's message.
		NetHelper.checkDealPassword(mobile, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JieaJsonResponse response = JieaJsonResponse
						.parseObject(responseInfo.result);
				if (response.getCode() == 0) {
					dealTipsView.setVisibility(View.VISIBLE);
					resetText.setVisibility(View.GONE);
					passwordView.setEnable(true);
				} else {
					MToast.showToast(response.getMsg());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				MToast.showToast("网络连接失败,请稍后重试");
			}
		});
	}

	/**
	 * 提交交易密码.
	 * 
	 * <p>
	 * 需要确认输入了符合规定长度的密码,才能提交.
	 */
	private void submitPassword() {
		// The checks run in this order: empty input, then a length other than 6, then a mismatch
		// with firstPassword when it is set. Only input that passes all three is sent.
		if (TextUtils.isEmpty(passwordView.getPassWord())) {
			MToast.showToast("请输入交易密码");
			return;
		} else if (passwordView.getPassWord().length() != 6) {
			MToast.showToast("请输入完整交易密码");
			return;
		} else if (!TextUtils.isEmpty(firstPassword) && !firstPassword.equals(passwordView.getPassWord())) {
			MToast.showToast("您两次输入的交易密码不同,请重新输入");
			return;
		}

		// The password is read again from the view here. Nothing between the checks above and this
		// call changes the grid, so the value sent is the one that was checked.
		NetHelper.submitDealPassword(passwordView.getPassWord(),
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(
							ResponseInfo<String> responseInfo) {
						JieaJsonResponse response = JieaJsonResponse.parseObject(responseInfo.result);
						// Code 0 closes the screen. Any other code shows a warning dialog whose
						// only button closes the screen as well.
						if (response.getCode() == 0) {
							MToast.showToast("修改成功");
							finish();
						}else{
							new SweetAlertDialog(
									ResetDealPwdRememberActivity.this,
									SweetAlertDialog.WARNING_TYPE)
									.setTitleText(
											"交易验证超过最大次数，请重新获取验证码")
									.setConfirmText("返回")
									.setConfirmClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sweetAlertDialog) {
													ResetDealPwdRememberActivity.this
															.finish();
												}
											}).show();
						}
						// These two lines run after either branch, so the grid is emptied and the
						// button disabled even after finish was called on success.
						passwordView.clearPassword();
						submitButton.setEnabled(false);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On network failure the entered password stays in the grid, so the user
						// can retry.
						MToast.showToast("网络连接失败,交易密码未修改,请稍后重试");
						}
				});
	}
}
