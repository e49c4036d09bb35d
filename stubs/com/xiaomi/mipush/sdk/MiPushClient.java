// Stand-in for the Xiaomi MiPush SDK's client. The push server is not reachable here:
// registerPush issues a registration id locally and keeps it, setAlias keeps the alias, and the
// command results and received pushes reach the app's PushMessageReceiver as broadcasts; a
// notification push shows in the notification shade, and opening it sends the "clicked" one. A
// start or a test hands a push over with deliverMessage(context, kind, message).
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.UUID;

public class MiPushClient {
    private static final String PREFS = "mipush_stand_in";
    private static int notifications;

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", "");
        if (regId.length() == 0) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).putString("appId", appId).commit();
        }
        MiPushCommandMessage result = new MiPushCommandMessage("register", Arrays.asList(regId), 0L);
        send(app, PushMessageReceiver.KIND_REGISTER_RESULT, result);
        send(app, PushMessageReceiver.KIND_COMMAND_RESULT, result);
    }

    public static void setAlias(Context context, String alias, String category) {
        Context app = context.getApplicationContext();
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).commit();
        send(app, PushMessageReceiver.KIND_COMMAND_RESULT,
                new MiPushCommandMessage("set-alias", Arrays.asList(alias), 0L));
    }

    /**
     * Hands a push to the app: kind is PushMessageReceiver.KIND_PASS_THROUGH,
     * KIND_NOTIFICATION_ARRIVED or KIND_NOTIFICATION_CLICKED. An arrived notification first shows
     * under the app's name with the message's content; opening it sends KIND_NOTIFICATION_CLICKED.
     */
    public static void deliverMessage(Context context, String kind, MiPushMessage message) {
        Context app = context.getApplicationContext();
        if (PushMessageReceiver.KIND_NOTIFICATION_ARRIVED.equals(kind)) {
            // under its own tag, so a JPush notification of the same number does not replace it
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify("mipush", ++notifications, new Notification.Builder(app)
                    .setSmallIcon(app.getApplicationInfo().icon).setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                    .setContentText(message.getContent()).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(app, notifications, intent(app, PushMessageReceiver.KIND_NOTIFICATION_CLICKED, message),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
        }
        send(app, kind, message);
    }

    private static void send(Context context, String kind, java.io.Serializable payload) {
        context.sendBroadcast(intent(context, kind, payload));
    }

    private static Intent intent(Context context, String kind, java.io.Serializable payload) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(PushMessageReceiver.EXTRA_PAYLOAD, payload);
        return intent;
    }
}
