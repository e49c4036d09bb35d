/*
 * Builds the More menu from the login and password flags held in Const, then dispatches each row
 * tap through one onClick switch. Row taps open the reset-password, feedback and about screens,
 * offer a dial prompt for the customer service number, or start logout. Logout shows a loading
 * dialog and calls the server. Only a reply that parseStdResults accepts clears the saved login
 * and posts "user.logout" on EventBus. A "hasNewVersion" status string shows the red dot beside
 * About.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.dialog.CallCustomerServiceDialog;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

public class MoreActivity extends BaseActivity {

    /**
     * Nothing happens until the dialog is confirmed. ACTION_DIAL only opens the dialer with the
     * number filled in, so no call starts without the user. Without a SIM card a toast is shown
     * instead.
     */
    private void callCustomerService(final String phoneNumber) {
        CallCustomerServiceDialog dialog = new CallCustomerServiceDialog(this, new CallCustomerServiceDialog.CustomerServiceCallback() {
            @Override
            public void onConfirm() {
                if (Const.hasSimCard()) {
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    startActivity(call);
                } else {
                    MToast.showToast("手机没有sim卡请。");
                }
            }
        });
        dialog.show();
    }

    @Bind(R.id.more_title_bar_layout)
    TitleBarLayout titleBar;
    @Bind(R.id.more_reset_deal_rl)
    RelativeLayout resetDealLayout;
    @Bind(R.id.more_reset_login_rl)
    RelativeLayout resetLoginLayout;
    @Bind(R.id.more_one_ll)
    LinearLayout oneLayout;
    @Bind(R.id.more_line_v)
    View lineView;
    @Bind(R.id.about_point_iv)
    ImageView aboutPoint;
    @Bind(R.id.more_feedback_rl)
    RelativeLayout feedbackLayout;
    @Bind(R.id.more_about_rl)
    RelativeLayout aboutLayout;
    @Bind(R.id.more_loginout_bt)
    Button logoutButton;

    /**
     * Runs once from onCreate, after binding. For example, a logged-in user with isDealPassword 1
     * and isPassword 0 sees the logout button and the password group, with only the deal row left
     * and the divider hidden.
     */
    private void updateMenuVisibility() {
        titleBar.setTitleText("更多");
        if (Const.hasNewVersion.get()) {
            aboutPoint.setVisibility(View.VISIBLE);
        } else {
            aboutPoint.setVisibility(View.GONE);
        }
        long uid = Const.userId.get();
        // A userId of 0 or less counts as logged out, which hides both the logout button and the
        // whole password group.
        if (uid > 0) {
            logoutButton.setVisibility(View.VISIBLE);
            oneLayout.setVisibility(View.VISIBLE);
            // The group shows only if at least one flag is 1; with neither flag set, the group is
            // hidden as a whole.
            if (Const.isDealPassword.get() == 1 || Const.isPassword.get() == 1) {
                // Hiding either row also hides the divider, so the divider stays at its layout
                // visibility only when both flags are 1.
                if (Const.isDealPassword.get() != 1) {
                    resetDealLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                }
                if (Const.isPassword.get() != 1) {
                    resetLoginLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                }
            } else {
                oneLayout.setVisibility(View.GONE);
            }
        } else {
            logoutButton.setVisibility(View.GONE);
            oneLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({
            R.id.more_phone_rl,
            R.id.more_about_rl,
            R.id.more_feedback_rl,
            R.id.more_loginout_bt,
            R.id.more_reset_deal_rl,
            R.id.more_reset_login_rl,
            R.id.title_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_reset_deal_rl:
                Intent intent2 = new Intent(this, ActResetDealPwd.class);
                startActivity(intent2);
                break;
            case R.id.more_reset_login_rl:
                Intent intent1 = new Intent(this, ResetLoginPwdActivity.class);
                startActivity(intent1);
                break;
            case R.id.more_feedback_rl:
                Intent intent3 = new Intent(this, FeedbackActivity.class);
                startActivity(intent3);
                break;
            case R.id.more_phone_rl:
                // The number comes from a string resource, so changing it needs no code change.
                String phoneNumber = getResources().getString(R.string.phone_number);
                callCustomerService(phoneNumber);
                break;
            case R.id.more_about_rl:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.more_loginout_bt:
                // Records the logout tap in the statistics helper before the request is sent.
                UIOperationStatistics.getInstance(this).record("1", "52");
                // The same "/customer/loginOut" path is passed to parseStdResults in both
                // callbacks below.
                showLoadingDialog("/customer/loginOut", null, null).setLoadingText("退出登录中");
                NetHelper.logout(new IDataListener<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean results) {
                        // The local user is replaced by an empty LoginBean and "user.logout" is
                        // posted only when parseStdResults returns true. On a network error only
                        // the failure branch runs, and local login state is left as is.
                        if (MoreActivity.this.parseStdResults(results, "/customer/loginOut", false)) {
                            Const.saveLoginBean(new LoginBean());
                            EventBus.getDefault().post("user.logout");
                        }
                    }

                    @Override
                    public void onError(int error_code, String msg) {
                        // Passes no response and sets the error flag, leaving the failure handling
                        // to parseStdResults in the base class.
                        parseStdResults(null, "/customer/loginOut", true);
                    }
                });
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and bind must come before updateMenuVisibility, which dereferences the
        // bound views.
        setContentView(R.layout.act_more);
        ButterKnife.bind(this);
        updateMenuVisibility();
    }

    @Override
    public void onEventMainThread(String statusId) {
        super.onEventMainThread(statusId);
        if ("hasNewVersion".equals(statusId)) {
            aboutPoint.setVisibility(View.VISIBLE);
        }
    }
}
