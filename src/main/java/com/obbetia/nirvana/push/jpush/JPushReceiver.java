/*
 * Turns JPush broadcasts into PushCallback calls: custom messages go to onMessage, and received
 * and opened notifications go to their matching callbacks, each wrapped in a PushMessage. A
 * forwarding branch does nothing when no callback has been set through PushManager.init.
 */
package com.obbetia.nirvana.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obbetia.nirvana.push.PushManager;
import com.obbetia.nirvana.push.PushMessage;

public class JPushReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any Exception raised while handling, such as from an intent without extras, is logged
        // instead of leaving onReceive.
        try {
            Bundle bundle = intent.getExtras();
            // Actions are matched against JPush intent action strings; unmatched actions fall
            // through untouched.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                //收到注册id
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                //收到自定义消息
                if (PushManager.getCallback() != null) {
                    PushMessage message = new PushMessage();
                    // Custom messages carry their text in the MESSAGE extra.
                    message.setContent(bundle.getString("cn.jpush.android.MESSAGE"));
                    PushManager.getCallback().onMessage(message);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //收到通知消息
                if (PushManager.getCallback() != null) {
                    PushMessage message = new PushMessage();
                    // Notifications pass the EXTRA value instead, the same key the opened branch
                    // below uses.
                    message.setContent(bundle.getString("cn.jpush.android.EXTRA"));
                    PushManager.getCallback().onNotificationReceived(message);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //收到通知之后点击
                if (PushManager.getCallback() != null) {
                    PushMessage message = new PushMessage();
                    message.setContent(bundle.getString("cn.jpush.android.EXTRA"));
                    PushManager.getCallback().onNotificationOpened(message);
                }
            } else if (!"cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())
                    && "cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            Log.d("JPush", "接收push消息出现异常" + e.getMessage());
            e.printStackTrace();
        }
    }
}
