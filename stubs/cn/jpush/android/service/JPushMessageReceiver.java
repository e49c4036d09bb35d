// Stand-in for the JPush SDK's result receiver: the app subclasses it and registers it in the
// manifest for ACTION_RECEIVE_MESSAGE; the JPushInterface stand-in sends it registration and
// alias results as broadcasts, which this class turns into the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OP = "op";
    public static final String EXTRA_REGISTRATION_ID = "registrationId";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String OP_REGISTER = "register";
    public static final String OP_ALIAS = "alias";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String op = intent.getStringExtra(EXTRA_OP);
        if (OP_REGISTER.equals(op)) {
            onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
        } else if (OP_ALIAS.equals(op)) {
            onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(EXTRA_ALIAS),
                    intent.getIntExtra(EXTRA_SEQUENCE, 0), intent.getIntExtra(EXTRA_ERROR_CODE, 0)));
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
