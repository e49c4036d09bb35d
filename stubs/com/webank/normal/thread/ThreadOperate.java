// Stand-in for the WeBank SDKs' thread helper: posts work to the main (UI) thread.
package com.webank.normal.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadOperate {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }
}
