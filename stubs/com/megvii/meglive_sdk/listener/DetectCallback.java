// Stand-in for the Megvii MegLive SDK's liveness-detection callback.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String bizToken, int errorCode, String errorMessage, String data);
}
