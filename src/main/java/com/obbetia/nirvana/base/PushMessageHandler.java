/*
 * Handles push events: notification clicks, notification arrivals, registration and alias results.
 * A click reports the CLICKED status for the message id and routes to the message URL, or to the
 * launch screen when there is no URL or the app is not ready. An arrival reports the RECEIVED
 * status and may play one of two sounds through a lazily built SoundPool and a load listener.
 * Registration success sets the device id as the push alias, and failed alias results retry up to
 * a shared limit.
 */
package com.obbetia.nirvana.base;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;

import com.obbetia.nirvana.base.constant.PushStatusEnum;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.UpdatePushStatusReq;
import com.obbetia.nirvana.push.PushCallback;
import com.obbetia.nirvana.push.PushManager;
import com.obbetia.nirvana.push.PushMessage;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

import org.json.JSONObject;

public class PushMessageHandler implements PushCallback {

    private SoundPool soundPool;
    /**
     * Package-private because the sound load listeners read it. initSoundPool sets it before any
     * sound is loaded.
     */
    AudioManager audioManager;
    /**
     * Shared between registration and alias retries and never reset. For example, one registration
     * makes it 1, then four failed alias results retry at 1, 2, 3 and 4, so the fifth failure
     * stops at 5 calls in total.
     */
    private int aliasRetryCount;

    @Override
    public void onNotificationOpened(PushMessage pushMessage) {
        Logger.logDebug("接收到NotificationClick", pushMessage.getContent());
        try {
            String messageContent = pushMessage.getContent();
            if (TextUtils.isEmpty(messageContent)) {
                return;
            }
            // Malformed JSON throws here and is only logged. In that case no status is reported
            // and nothing is opened.
            JSONObject json = new JSONObject(messageContent);
            if (json.has("id")) {
                updatePushStatus(json.getString("id"), PushStatusEnum.CLICKED.getStatus());
            }
            if (json.has("url") && !TextUtils.isEmpty(json.getString("url"))) {
                String url = json.getString("url");
                // Before the app is ready the URL goes to the launch screen as openData, so the
                // start flow runs first. Once ready, the URL is routed directly.
                if (!MyApplication.getInstance().isAppReady()) {
                    RouteRequest request = Router.getInstance().create("/launch/");
                    request.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    request.putString("openData", url);
                    request.navigate();
                } else {
                    RouteRequest request = Router.getInstance().create(Uri.parse(url));
                    request.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK is needed because navigation starts from the application context,
                    // not an activity.
                    request.navigate(MyApplication.getInstance());
                }
            } else {
                RouteRequest request = Router.getInstance().create("/launch/");
                request.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                request.navigate();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onNotificationReceived(PushMessage pushMessage) {
        Logger.logDebug("接收到Notification", pushMessage.getContent());
        try {
            String messageContent = pushMessage.getContent();
            if (TextUtils.isEmpty(messageContent)) {
                return;
            }
            JSONObject json = new JSONObject(messageContent);

            // With no "sound" key the type stays 0, which plays nothing. Only 1 and 2 play a
            // sound.
            int soundType = 0;
            if (json.has("sound")) {
                soundType = json.getInt("sound");
            }
            playSound(soundType);
            if (json.has("id")) {
                updatePushStatus(json.getString("id"), PushStatusEnum.RECEIVED.getStatus());
            }

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onMessage(PushMessage pushMessage) {
        Logger.logDebug("接收到Message", pushMessage.getContent());
    }


    @Override
    public void onRegister(String s, int resultCode) {
        Logger.logDebug("接收到RegisterResult", s, resultCode);
        // Only a result code of 0 sets the alias, and that first attempt counts toward the retry
        // limit.
        if (resultCode == 0) {
            aliasRetryCount++;
            PushManager.setAlias(MyApplication.getInstance(), DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        }
    }


    /**
     * Loading is asynchronous, so playback happens in the load listener. Each call replaces the
     * pool's listener with one for the newly loaded sound.
     */
    private void playSound(int soundType) {

        if (soundType == 1) {
            initSoundPool();
            int num = soundPool.load(MyApplication.getInstance(), R.raw.sound1, 1);
            soundPool.setOnLoadCompleteListener(new RingerSoundLoadListener(this, num));
        } else if (soundType == 2) {
            initSoundPool();
            int num = soundPool.load(MyApplication.getInstance(), R.raw.sound2, 1);
            soundPool.setOnLoadCompleteListener(new VolumeSoundLoadListener(this, num));
        }
    }

    private void updatePushStatus(String id, int status) {
        UpdatePushStatusReq req = new UpdatePushStatusReq();
        req.setId(id);
        req.setStatus(status);
        ApiClient.getInstance().getService()
                .updatePushStatus(ApiRequest.create(req))
                .subscribe(ApiObserver.IGNORE);
    }


    private void initSoundPool() {
        if (soundPool == null) {
            // Built once with room for up to 10 streams on the notification stream. The audio
            // manager is fetched along with it, so listeners can read the ringer mode.
            soundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 0);
            audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
    }


    @Override
    public void onAliasResult(String s, int resultCode) {
        Logger.logDebug("接收到SetAliasResult", s, resultCode);
        // A non-zero code counts as a failure and retries with the same alias, while the shared
        // count is below 5.
        if (resultCode != 0) {
            if (aliasRetryCount < 5) {
                aliasRetryCount++;
                PushManager.setAlias(MyApplication.getInstance(), s);
            }
        }
    }
}
