package com.obbetia.nirvana.base;

import android.app.Activity;

/**
 * Every hook is empty and the activity is not kept; BaseActivity calls these hooks.
 */
public class ActivityLifecycleHelper {

    private ActivityLifecycleHelper(Activity activity) {

    }

    public static ActivityLifecycleHelper create(Activity activity) {
        return new ActivityLifecycleHelper(activity);
    }

    public void onDestroy() {
    }

    public void onResume() {
    }
    public void onPause() {
    }
}
