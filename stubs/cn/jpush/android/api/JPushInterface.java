// Stand-in for the JPush (Jiguang) push SDK's entry point. The push server is not reachable here:
// init issues a registration id locally and keeps it, setAlias keeps the alias, and results and
// received pushes reach the app's receivers as the broadcasts the SDK sends; a notification push
// shows in the notification shade, and opening it sends the "opened" broadcast. A start or a test
// hands a push over with deliver(context, action, extras).
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static int notifications;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * Issues a registration id the first time; it is kept, and announced to the app's receivers
     * once, after this call returns.
     */
    public static void init(Context context) {
        final Context app = context.getApplicationContext();
        final SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString("registrationId", "").length() > 0) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prefs.getString("registrationId", "").length() > 0) {
                    return;
                }
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
                prefs.edit().putString("registrationId", id).commit();
                Bundle extras = new Bundle();
                extras.putString(EXTRA_REGISTRATION_ID, id);
                deliver(app, ACTION_REGISTRATION_ID, extras);
                Intent result = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
                result.putExtra(JPushMessageReceiver.EXTRA_OP, JPushMessageReceiver.OP_REGISTER);
                result.putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, id);
                send(app, result);
            }
        });
    }

    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("registrationId", "");
    }

    /**
     * Keeps the alias; the outcome goes to the app's JPushMessageReceiver.
     */
    public static void setAlias(Context context, final int sequence, final String alias) {
        final Context app = context.getApplicationContext();
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).commit();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
                result.putExtra(JPushMessageReceiver.EXTRA_OP, JPushMessageReceiver.OP_ALIAS);
                result.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
                result.putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence);
                result.putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0);
                send(app, result);
            }
        });
    }

    /**
     * Keeps the alias; the outcome goes to the given callback. Without a network the SDK can't
     * reach its server: 6002 (timeout), nothing kept.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final int code = network != null && network.isConnected() ? 0 : 6002;
        if (code == 0) {
            context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("alias", alias).commit();
        }
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, null);
                }
            });
        }
    }

    /**
     * Hands a push to the app the way the SDK does: a broadcast with the action (one of the
     * ACTION_ constants) and extras (EXTRA_ keys) to the app's receivers. A notification
     * (ACTION_NOTIFICATION_RECEIVED) first shows under the app's name with its EXTRA_ALERT text;
     * opening it sends ACTION_NOTIFICATION_OPENED with the same extras.
     */
    public static void deliver(Context context, String action, Bundle extras) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            intent.putExtra(EXTRA_NOTIFICATION_ID, ++notifications);
            Intent opened = new Intent(intent).setAction(ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName());
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifications, new Notification.Builder(app)
                    .setSmallIcon(app.getApplicationInfo().icon).setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                    .setContentText(intent.getStringExtra(EXTRA_ALERT)).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(app, notifications, opened, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
        }
        send(app, intent);
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        if (debug) {
            Log.d("JPush", "deliver " + intent.getAction());
        }
        context.sendBroadcast(intent);
    }
}
