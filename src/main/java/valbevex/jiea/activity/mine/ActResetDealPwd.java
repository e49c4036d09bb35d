/*
 * A menu screen for changing the trade password. It sends the user either to the flow for users
 * who remember the old password or to the flow for users who forgot it. Clicks arrive through the
 * generated binder, and this screen keeps no data of its own.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Description: 重置交易密码
 */

public class ActResetDealPwd extends ActBase {

    /** 记得原密码布局 */
    @Bind(R.id.reset_deal_pwd_rl1)
    RelativeLayout rememberPwdLayout;

    /** 忘记原密码布局 */
    @Bind(R.id.reset_deal_pwd_rl2)
    RelativeLayout forgetPwdLayout;

    /** 标题栏 */
    @Bind(R.id.reset_deal_pwd_title_bar_layout)
    TitleBarLayout titleBarLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_deal_pwd);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBarLayout.setTitleText("修改交易密码");
    }

    @Override
    @OnClick public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn: // 标题栏左侧按钮
                finish();
                break;
            case R.id.reset_deal_pwd_rl1: // 记得原密码
                startActivity(new Intent(this, ActResetDealPwdRemember.class));
                break;
            case R.id.reset_deal_pwd_rl2: // 忘记原密码
                startActivity(new Intent(this, ActResetDealPwdForget.class));
                break;
            default:
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields after the base teardown.
        ButterKnife.unbind(this);
    }
}
