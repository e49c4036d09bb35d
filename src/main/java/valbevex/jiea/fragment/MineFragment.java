/*
 * Shows the user's profile page: sign-in state, masked name and ID number, mobile number, balance
 * and marker dots, all read from shared values in Const. updateViews redraws these on every resume
 * and each time the fragment is shown again. Taps on the bound rows reach onClick, which opens the
 * matching screen and records some taps in the operation statistics. The invite row starts login
 * with request code 100 for a userId of -1, and onActivityResult opens the invite screen once that
 * login returns RESULT_OK.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.MainActivity;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.activity.mine.HelpActivity;
import valbevex.jiea.activity.mine.InviteFriendsActivity;
import valbevex.jiea.activity.mine.MessageCenterActivity;
import valbevex.jiea.activity.mine.MoreActivity;
import valbevex.jiea.activity.mine.MyBankCardActivity;
import valbevex.jiea.activity.mine.MyRedPacketActivity;
import valbevex.jiea.activity.mine.RepaymentHistoryActivity;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.statistics.PageStatistics;
import valbevex.jiea.utils.statistics.UIOperationStatistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.mine_balance_count)
    TextView balanceCount;
    @Bind(R.id.mine_balance_rl)
    RelativeLayout balanceLayout;
    @Bind(R.id.mine_line)
    View mineLine;
    @Bind(R.id.my_bank_card_rl)
    RelativeLayout bankCardLayout;
    @Bind(R.id.mine_user_one_ll)
    LinearLayout userOneLayout;
    @Bind(R.id.no_identify)
    TextView noIdentifyOrLogin;
    @Bind(R.id.mobile_number)
    TextView mobileNumber;
    @Bind(R.id.identify_number)
    TextView identifyNumber;
    @Bind(R.id.have_identify)
    LinearLayout haveIdentify;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.message_point_iv)
    ImageView messagePointIv;
    @Bind(R.id.more_point_iv)
    ImageView morePointIv;

    /**
     * Set in onAttach and used as the context for every Intent started from this page.
     */
    private MainActivity mainActivity;

    /**
     * With flag "idNo" it keeps the first and last characters and stars the rest, e.g. "123456"
     * gives "1****6". With "realname" it keeps only the last character, e.g. "ABC" gives "**C".
     * Any other flag, or an empty input, yields an empty string.
     */
    private String maskSensitive(String str, String flag) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < str.length(); i++) {

            if (flag.equals("idNo")) {
                if (i == 0 || i == str.length() - 1) {
                    sb.append(str.charAt(i));
                } else {
                    sb.append('*');
                }
            } else if (flag.equals("realname")) {
                if (i == str.length() - 1) {
                    sb.append(str.charAt(i));
                } else {
                    sb.append('*');
                }
            }
        }
        return sb.toString();
    }

    /**
     * Reads only Const and the host activity, so it can be called again at any time to bring the
     * page back in step.
     */
    private void updateViews() {

        // 判断是否有new版本
        if (Const.hasNewVersion.get()) {
            morePointIv.setVisibility(View.VISIBLE);
        } else {
            morePointIv.setVisibility(View.GONE);
        }

        // A userId of -1 gets the signed-out layout: no profile block, the balance text cleared
        // and no message dot.
        if (Const.userId.get() == -1) {
            noIdentifyOrLogin.setText("未登录");
            userOneLayout.setVisibility(View.GONE);
            balanceCount.setText("");
            haveIdentify.setVisibility(View.GONE);
            noIdentifyOrLogin.setVisibility(View.VISIBLE);
            messagePointIv.setVisibility(View.GONE);
        } else {
            // Only when isLoggedIn() holds are the bank-card row and the masked name and ID number
            // shown; otherwise just the mobile number is shown.
            if (Const.isLoggedIn()) {
                bankCardLayout.setVisibility(View.VISIBLE);
                haveIdentify.setVisibility(View.VISIBLE);
                noIdentifyOrLogin.setVisibility(View.GONE);

                String realname = maskSensitive(Const.realName.get(), "realname");
                userName.setText(realname + "");

                mobileNumber.setText("手机号：" + Const.userMobile.get());

                String idNo = maskSensitive(Const.idNo.get(), "idNo");
                identifyNumber.setText("身份证号：" + idNo);

            } else {
                bankCardLayout.setVisibility(View.GONE);
                haveIdentify.setVisibility(View.GONE);
                noIdentifyOrLogin.setVisibility(View.VISIBLE);
                noIdentifyOrLogin.setText("手机号：" + Const.userMobile.get());
            }

            // The balance row appears only when account is non-empty and parses above zero, e.g.
            // "12.5" shows "12.5 元" and "0" hides the row.
            if ((!TextUtils.isEmpty(Const.account.get())) && Double.valueOf(Const.account.get()) > 0) {
                balanceCount.setText(Const.account.get() + " 元");
                balanceLayout.setVisibility(View.VISIBLE);
            } else {
                balanceLayout.setVisibility(View.GONE);
            }

            // The divider needs both the balance condition and the isLoggedIn() condition, which
            // also show the bank-card row.
            if ((!TextUtils.isEmpty(Const.account.get())) && Double.valueOf(Const.account.get()) > 0 && Const.isLoggedIn()) {
                mineLine.setVisibility(View.VISIBLE);
            } else {
                mineLine.setVisibility(View.GONE);
            }

            // The block holding both rows is shown when either of those conditions holds.
            if (((!TextUtils.isEmpty(Const.account.get())) && Double.valueOf(Const.account.get()) > 0) || Const.isLoggedIn()) {
            userOneLayout.setVisibility(View.VISIBLE);
            } else {
            userOneLayout.setVisibility(View.GONE);
            }

            // The message dot follows the host MainActivity's page index being above zero.
            if ((MainActivity) getActivity() != null && ((MainActivity) getActivity()).getPageIndex() > 0) {
                messagePointIv.setVisibility(View.VISIBLE);
            } else {
                messagePointIv.setVisibility(View.GONE);
            }
        }
    }

    /*埋点 界面统计*/
    @Override
    public void trackPageStay() {

        // Skips when entryTime is -1. Otherwise the stay is now minus entryTime, e.g. entering at
        // 1000 ms and leaving at 4500 ms gives 3500, recorded under page id 99 for a userId of -1
        // and 100 otherwise.
        if (entryTime != -1) {
            entryDuration = System.currentTimeMillis() - entryTime;
            if (Const.userId.get() == -1) {
                PageStatistics.getInstance(getActivity()).recordPageStay(99, entryTime, entryDuration);
            } else {
                PageStatistics.getInstance(getActivity()).recordPageStay(100, entryTime, entryDuration);
            }
            LogUtils.logInfo("pb", "埋点 界面统计 ： " + this.getClass().getSimpleName() + "  entryTime : " + entryTime + "   entryDuration : " + entryDuration);
        }
    }

    /**
     * Request code 100 is the login that the share row starts for a userId of -1, so a successful
     * login goes straight on to the invite screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理登录返回
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
            startActivity(new Intent(mainActivity, InviteFriendsActivity.class));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity; any other activity makes this cast throw.
        this.mainActivity = (MainActivity) activity;
    }

    @Override
    @OnClick({R.id.top_layout, R.id.share_rl, R.id.mine_more_rl, R.id.mine_help_rl, R.id.message_center_rl, R.id.my_red_packet_rl, R.id.repayment_rl, R.id.my_bank_card_rl})
    public void onClick(View view) {

        // Each case matches one of the ids that the binder wires to this method.
        switch (view.getId()) {
            case R.id.top_layout:
                // Tapping the header opens login only for a userId of -1; for any other userId it
                // does nothing.
                if (Const.userId.get() == -1) {
                    UIOperationStatistics.getInstance(getActivity()).recordOperation("1", "45");
                    startActivity(new Intent(mainActivity, LoginActivity.class));
                }
                break;
            case R.id.my_bank_card_rl:
                //user - 个人中心 - 我的银行卡
                UIOperationStatistics.getInstance(getActivity()).recordOperation("1", "48");
                startActivity(new Intent(mainActivity, MyBankCardActivity.class));
                break;
            case R.id.repayment_rl:
                startActivity(new Intent(mainActivity, RepaymentHistoryActivity.class));
                break;
            case R.id.my_red_packet_rl:
                startActivity(new Intent(mainActivity, MyRedPacketActivity.class));
                break;
            case R.id.share_rl:
                //user - 个人中心 - 邀请好友
                UIOperationStatistics.getInstance(getActivity()).recordOperation("1", "49");
                // With a userId of -1, login is started for a result, and onActivityResult
                // finishes the trip to the invite screen.
                if (Const.userId.get() == -1)
                    startActivityForResult(new Intent(mainActivity, LoginActivity.class), 100);
                else
                    startActivity(new Intent(mainActivity, InviteFriendsActivity.class));
                break;
            case R.id.message_center_rl:
                startActivity(new Intent(mainActivity, MessageCenterActivity.class));
                break;
            case R.id.mine_help_rl:
                startActivity(new Intent(mainActivity, HelpActivity.class));
                break;
            case R.id.mine_more_rl:
                startActivity(new Intent(mainActivity, MoreActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fra_mine, container, false);
        ButterKnife.bind(this, v);
        // Registered here and unregistered in onDestroyView, so events arrive only while the bound
        // views exist.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(String event) {
        // Delivered on the main thread by EventBus; it only switches the dot on, and the next
        // updateViews settles it from Const.hasNewVersion.
        if ("hasNewVersion".equals(event)) {
            morePointIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment doesn't call onResume, so the page is redrawn here each
        // time it becomes visible.
        if (!hidden)
            updateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume so values changed on other screens, such as after login, show up
        // on return.
        updateViews();
    }
}
