/*
 * Bridges Xiaomi push SDK callbacks to the callback held by PushManager. Pass-through messages,
 * notification arrivals and notification clicks each become a PushMessage whose content is the
 * message's extra map serialized to JSON with Gson. They go to onMessage, onNotificationReceived
 * and onNotificationOpened respectively. Command results for register and set-alias become
 * onRegister or onAliasResult calls with code 0 on success and 1001 on failure; every other
 * command produces no callback.
 */
package com.obbetia.nirvana.push.mipush;

import android.content.Context;

import com.obbetia.nirvana.push.PushManager;
import com.obbetia.nirvana.push.PushMessage;
import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {



    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        PushMessage pushMessage = new PushMessage();
        // When the extra map is null the PushMessage is still delivered, just with no content set.
        if (message.getExtra() != null) {
            Gson gson = new Gson();
            // A fresh Gson per message turns the string map into a JSON object string, for example
            // {"k":"v"} for one extra k=v.
            String content = gson.toJson(message.getExtra());
            pushMessage.setContent(content);
        }
        // getCallback() is read on every delivery, so it reflects whatever callback PushManager
        // holds at that moment.
        PushManager.getCallback().onMessage(pushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        
        PushMessage pushMessage = new PushMessage();
        if (message.getExtra() != null) {
            Gson gson = new Gson();
            String content = gson.toJson(message.getExtra());
            pushMessage.setContent(content);
        }
        PushManager.getCallback().onNotificationOpened(pushMessage);

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        // Command results that arrive while no callback is registered are dropped here rather than
        // queued.
        if (PushManager.getCallback() == null) {
            return;
        }
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();

        // Null when the argument list is null or empty; for a successful register or set-alias
        // this value is passed on as the first argument.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            // Only result code 0 counts as success; any other code reports a null value with the
            // fixed code 1001.
            if (message.getResultCode() == 0L) {
                PushManager.getCallback().onRegister(cmdArg1, 0);
            } else {
                PushManager.getCallback().onRegister(null, 1001);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                PushManager.getCallback().onAliasResult(cmdArg1, 0);
            } else {
                PushManager.getCallback().onAliasResult(null, 1001);
            }
        } else if ("unset-alias".equals(command)) {
            // These commands end here without notifying the callback; a command matching no branch
            // also falls through with no effect.
            return ;
        } else if ("subscribe-topic".equals(command)) {
            return ;
        } else if ("unsubscibe-topic".equals(command)) {
            return ;
        } else if ("accept-time".equals(command)){
            return ;
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        PushMessage pushMessage = new PushMessage();
        if (message.getExtra() != null) {
            Gson gson = new Gson();
            String content = gson.toJson(message.getExtra());
            pushMessage.setContent(content);
        }
        PushManager.getCallback().onNotificationReceived(pushMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            long resultCode = message.getResultCode();
            if (resultCode < 0) {

            } else if (resultCode == 0) {
            } else {

            }

        }
    }
}
