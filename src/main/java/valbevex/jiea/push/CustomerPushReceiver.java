/*
 * Receives broadcasts from the JPush SDK, logs each one with its extras, and turns a custom
 * message into a local notification. onReceive dispatches on the intent action, and only the
 * custom-message action leads to showNotification; every other action is only logged.
 * showNotification reads msgId, type and title from the message's JSON. Tapping the resulting
 * notification sends a broadcast with msgId and type to PushIntentRecever. An exception while
 * handling any broadcast is caught and logged rather than thrown out of onReceive.
 */
package valbevex.jiea.push;

import valbevex.jiea.R;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;

public class CustomerPushReceiver extends BroadcastReceiver {
    private final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            Bundle bundle = intent.getExtras();
            // The extras are logged before dispatch, and extrasToString walks the bundle's keys,
            // so a broadcast without extras ends in the catch below.
            LogUtils.logInfo(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                LogUtils.logInfo(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogUtils.logInfo(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                // The custom message body is parsed as a JSON object in showNotification.
                showNotification(context,bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils.logInfo(TAG, "[MyReceiver] 接收到推送下来的通知");

                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                LogUtils.logInfo(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogUtils.logInfo(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils.logInfo(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            }else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // A missing connection extra reads as false.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogUtils.logError(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            }else{
                LogUtils.logInfo(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }catch (Exception e){
            LogUtils.logInfo("nihao","接收push消息出现异常"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds one "key, value" line per extra. The notification id is read as an int and the
     * connection flag as a boolean, because Bundle.getString returns null for values of other
     * types. All other keys are read as strings.
     */
    private static String extrasToString(Bundle bundle){
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }
            else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void showNotification(Context ctx, String notification) {

        // 1. get a NotificationManager
        NotificationManager nm = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The tap target is a broadcast, not an activity, so PushIntentRecever decides what to
        // open.
        Intent intent = new Intent(ctx, PushIntentRecever.class);

        // A body such as {"msgId":12,"type":1,"title":"..."} supplies the tap's extras and the
        // notification text.
        JsonObject map = GsonUtils.parseJsonObject(notification);
        long msgId = GsonUtils.getLong(map, "msgId");
        int type = GsonUtils.getInt(map, "type");
        intent.putExtra("msgId", msgId);
        intent.putExtra("type", type);
        intent.setAction("valbevex.jiea.push.PenddingIntent");
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. Its extras are replaced by the latest message's msgId and type.
        PendingIntent penddingIntent = PendingIntent.getBroadcast(ctx, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 2. instantiate the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        Notification notifications = builder.setContentIntent(penddingIntent)
                .setSmallIcon(R.mipmap.logo).setTicker("云桥")
                .setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true)
                .setAutoCancel(true).setContentTitle("云桥").setDefaults(Notification.DEFAULT_ALL)
                .setContentText(GsonUtils.getString(map, "title")).build();
        // The id is a fixed resource id, so each new notification replaces the shown one instead
        // of stacking. Because of setOnlyAlertOnce, a replacement arriving while the previous one
        // is still shown makes no sound or vibration.
        nm.notify(R.mipmap.logo, notifications);
    }
}
