/*
 * Forwards JPush alias results and registration ids to the callback held by PushManager, doing
 * nothing when none is set.
 */
package com.obbetia.nirvana.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.obbetia.nirvana.push.PushManager;

public class JPushResultReceiver extends JPushMessageReceiver{


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        int sequence = jPushMessage.getSequence();
        int errorCode = jPushMessage.getErrorCode();
        String alias = jPushMessage.getAlias();
        if (PushManager.getCallback() == null) {
            return;
        }
        // Code 0 only for success with a sequence below 5, e.g. setAlias's sequence 0; any failure
        // reports 1001.
        if (errorCode == 0 && sequence < 5) {
            PushManager.getCallback().onAliasResult(alias, 0);
        } else {
            PushManager.getCallback().onAliasResult(alias, 1001);
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        if (PushManager.getCallback() == null) {
            return;
        }
        // Registration always reports code 0 to the callback.
        PushManager.getCallback().onRegister(s, 0);
    }
}
