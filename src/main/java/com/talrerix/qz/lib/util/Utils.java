package com.talrerix.qz.lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * Holds the application context for the other utils; init must run first (MyApplication does it).
 */
public final class Utils {

    private static Application application;

    private Utils() {
    }

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActivityHelper());
    }

    public static Context getContext() {
        return application;
    }

    /**
     * Hands back the outcome of an asynchronous step.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * Hides the soft keyboard of a page that goes to the background and gives the page back its
     * own soft input mode once it is started again.
     */
    static final class ActivityHelper implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isFinishing()) {
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            decorView.setTag(-123, activity.getWindow().getAttributes().softInputMode);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            View decorView = activity.getWindow().getDecorView();
            Object softInputMode = decorView.getTag(-123);
            if (softInputMode != null) {
                decorView.post(new SoftInputModeRunnable(this, activity, softInputMode));
                decorView.setTag(-123, null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
