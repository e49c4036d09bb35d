// Stand-in for the Megvii MegLive liveness SDK. There is no camera capture and no Megvii server
// here: the outcome of pre-detection and of detection is the input a start or a test gives with
// setPreDetectResult and setDetectResult (code, message, and the SDK's data for the server);
// without it both steps fail with NO_CAPTURE. Answers reach the callbacks on the main thread.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int NO_CAPTURE = -1;
    private static final String NO_CAPTURE_MESSAGE = "no face capture on this device";
    private static final MegLiveManager instance = new MegLiveManager();

    private static Integer preCode;
    private static String preMessage;
    private static Integer detectCode;
    private static String detectMessage;
    private static String detectData;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String manifestPack;
    private String bizToken;

    public static MegLiveManager getInstance() {
        return instance;
    }

    public static synchronized void setPreDetectResult(int code, String message) {
        preCode = code;
        preMessage = message;
    }

    public static synchronized void setDetectResult(int code, String message, String data) {
        detectCode = code;
        detectMessage = message;
        detectData = data;
    }

    public void setManifestPack(Context context, String manifestPack) {
        this.manifestPack = manifestPack;
    }

    public void preDetect(Context context, final String bizToken, String language, String host,
                          final PreCallback callback) {
        this.bizToken = bizToken;
        callback.onPreStart();
        final int code;
        final String message;
        synchronized (MegLiveManager.class) {
            code = preCode == null ? NO_CAPTURE : preCode;
            message = preCode == null ? NO_CAPTURE_MESSAGE : preMessage;
            preCode = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreFinish(bizToken, code, message);
            }
        });
    }

    public void startDetect(final DetectCallback callback) {
        final String token = bizToken;
        final int code;
        final String message;
        final String data;
        synchronized (MegLiveManager.class) {
            code = detectCode == null ? NO_CAPTURE : detectCode;
            message = detectCode == null ? NO_CAPTURE_MESSAGE : detectMessage;
            data = detectCode == null ? null : detectData;
            detectCode = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(token, code, message, data);
            }
        });
    }
}
