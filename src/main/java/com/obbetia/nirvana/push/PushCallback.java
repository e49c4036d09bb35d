/*
 * Callbacks through which push registration, messages, notification events and alias results reach
 * the app.
 */
package com.obbetia.nirvana.push;

public interface PushCallback {

    void onRegister(String regId, int code);

    void onMessage(PushMessage message);

    void onNotificationOpened(PushMessage message);

    void onNotificationReceived(PushMessage message);

    void onAliasResult(String alias, int code);
}
