/*
 * Handles a forced logout in a fixed order: the app's logout is run, the "loginout_action" string
 * is posted on EventBus, and then a dialog that cannot be dismissed asks the user to log in again.
 * Both buttons close this screen.
 */
package valbevex.jiea.activity;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.activity.account.LoginActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

/**
 * Opened when the server says the account was logged in on another device (the user's data is
 * already cleared): tells the screens, then offers to log in again.
 */
public class LoginoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate registers this screen on EventBus, so it also receives the event posted
        // below.
        super.onCreate(savedInstanceState);
        JieaApplication.getInstance().notifyLogout();
        // Screens extending BaseActivity get this string in onEventMainThread.
        EventBus.getDefault().post("loginout_action");
        // Being non-cancelable, the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login screen is started before this one finishes.
                        startActivity(new Intent(LoginoutActivity.this, LoginActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
