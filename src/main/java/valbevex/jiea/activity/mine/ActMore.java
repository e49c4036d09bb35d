/*
 * Offers the More screen's actions: resetting the trade and login passwords, feedback, about, a
 * phone call and logout. onCreate binds the views and calls updateVisibility, which shows rows and
 * the logout button according to the login and password flags in Const. onClick opens the matching
 * screen for each row, shows a confirm dialog for the phone row, or registers and sends the logout
 * request. The logout callback clears user data in Const and closes the screen.
 * CallConfirmListener dismisses the dialog and opens the dialer with the number.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Function:更多
 */
public class ActMore extends ActBase {

    @Bind(R.id.more_title_bar_layout)
    TitleBarLayout titleBarLayout;

    @Bind(R.id.more_reset_deal_rl)
    RelativeLayout resetDealRl;// 重置交易密码

    @Bind(R.id.more_reset_login_rl)
    RelativeLayout resetLoginRl;//重置登录密码

    @Bind(R.id.more_one_ll)
    LinearLayout oneLl;

    @Bind(R.id.more_line_v)
    View lineV;

    @Bind(R.id.more_feedback_rl)
    RelativeLayout feedbackRl;//意见反馈

    @Bind(R.id.more_about_rl)
    RelativeLayout aboutRl;//关于我们

    @Bind(R.id.more_loginout_bt)
    Button loginOutBt;//退出登录

    private SweetAlertDialog callDialog;

    private void callPhone(String phone) {
        callDialog = new SweetAlertDialog(ActMore.this, 6);
        callDialog.setTitleText("拨打电话");
        // The dialog body is this fixed text; the phone argument only reaches the dial intent,
        // through CallConfirmListener.
        callDialog.setContentText("400-0000-000");
        callDialog.setCancelText("取消");
        // The listener keeps the number until the user confirms.
        callDialog.setConfirmClickListener(new CallConfirmListener(ActMore.this, phone));
        callDialog.show();
    }

    private void updateVisibility() {
        titleBarLayout.setTitleText("更多");
        // Here any id of 0 or less counts as logged out, which hides the logout button and the
        // whole password group.
        if ((long) Const.userId.get() <= 0) {
            loginOutBt.setVisibility(View.GONE);
            oneLl.setVisibility(View.GONE);
        } else {
            loginOutBt.setVisibility(View.VISIBLE);
            oneLl.setVisibility(View.VISIBLE);


            // A flag equal to 1 shows its reset row. With neither flag at 1 the group is hidden;
            // otherwise each flag that is not 1 hides its row and the divider. For example,
            // isDealPassword 1 and isPassword 0 leave only the trade row, with no line.
            if((int)Const.isDealPassword.get() != 1 && (int)Const.isPassword.get() != 1){
                oneLl.setVisibility(View.GONE);
            }else {
                if((int)Const.isDealPassword.get() != 1){
                    resetDealRl.setVisibility(View.GONE);
                    lineV.setVisibility(View.GONE);
                }
                if((int)Const.isPassword.get() != 1){
                    resetLoginRl.setVisibility(View.GONE);
                    lineV.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_reset_login_rl:
                startActivity(new Intent(ActMore.this, ActResetLoginPwd.class));
                break;
            case R.id.more_reset_deal_rl:
                startActivity(new Intent(ActMore.this, ActResetDealPwd.class));
                break;
            case R.id.more_feedback_rl:
                startActivity(new Intent(ActMore.this, ActFeedBack.class));
                break;
            case R.id.more_phone_rl:
                // The number to dial comes from the phone_number string resource.
                callPhone(getResources().getString(R.string.phone_number));
                break;
            case R.id.more_about_rl:
                startActivity(new Intent(ActMore.this, AboutActivity.class));
                break;
            case R.id.more_loginout_bt://退出登录
                // Registered with a loading text and no success text before the logout call goes
                // out.
                registerRequest("/customer/loginOut",null,null).setLoadingText("退出登录中");
                NetHelper.loginOut(new LogoutCallback(ActMore.this));
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_more);
        ButterKnife.bind(ActMore.this);
        updateVisibility();

    }

    /** Confirmed: the dialer opens with the number. */
    static class CallConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        private final ActMore activity;
        private final String phone;

        CallConfirmListener(ActMore activity, String phone) {
            this.activity = activity;
            this.phone = phone;
        }

        @Override
        public void onClick(SweetAlertDialog dialog) {
            // The dialog is closed before the dialer starts, so it is gone when the user comes
            // back.
            dialog.dismiss();
            // ACTION_DIAL only fills the dialer with the tel: URI, and the user still places the
            // call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /** Logged out: the user's data is cleared and the screen closes. */
    static class LogoutCallback implements IDataListener<ResponseBean> {
        private final ActMore activity;

        LogoutCallback(ActMore activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // User data is cleared before the screen closes, and only on success; a failed logout
            // keeps it.
            Const.clearUserData();
            activity.finish();
        }
    }
}
