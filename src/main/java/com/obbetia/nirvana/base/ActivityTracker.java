/*
 * Tracks activity lifecycles for the whole app and runs an update check when the app returns from
 * the background. onActivityStarted and onActivityStopped keep a count of started activities. When
 * the count drops to zero, the app is marked as in the background. The next start then calls
 * checkVersion, which sends a version request and passes the reply to handleUpdate. handleUpdate
 * uses shouldShowUpdate to throttle the optional-upgrade screen through AppPreferences. Weak
 * references to created activities are kept so that finishAllActivities can close them without
 * keeping destroyed activities alive.
 */
package com.obbetia.nirvana.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.base.manager.GpsUploader;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.RequestInfo;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.request.VersionReq;
import com.obbetia.nirvana.data.net.entity.response.VersionResponse;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Weak references, so the list never keeps an activity from being collected. Cleared entries
     * are removed in onActivityDestroyed.
     */
    private List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Set only by the first activity ever resumed. Later resumes leave it unchanged.
     */
    private WeakReference<Activity> firstResumedActivity;
    private boolean inBackground;
    /**
     * Number of activities between onStart and onStop. When it reaches 0 no activity is started,
     * and the app is marked as in the background unless the stopping activity is changing configuration.
     */
    private int startedCount;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activities.add(weakReference);
        Log.e("pb", "onActivityCreated --> " + activities.size());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts up before the background check. On a cold start inBackground is still false, so
        // no version check runs until the app has been backgrounded once.
        startedCount++;
        if (inBackground) {
            checkVersion(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (firstResumedActivity == null) {
            firstResumedActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // A rotation or other configuration change stops the activity with the count at zero, but
        // the activity restarts at once, so it is not treated as leaving the app.
        if (startedCount == 0 && !activity.isChangingConfigurations()) {
            onAppBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                WeakReference<Activity> weak = activities.get(i);
                // Removes the destroyed activity and any entries whose activity has already been
                // collected. The i-- step keeps the loop from skipping the element that shifts
                // into the removed slot.
                if (weak == null || weak.get() == null || weak.get() == activity) {
                    activities.remove(i);
                    i--;
                }
            }
        }
    }


    private void onAppBackground(Activity activity) {
        inBackground = true;
    }


    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                WeakReference<Activity> weak = activities.get(i);
                if (weak != null) {
                    Activity activity = weak.get();
                    // Activities already finishing are skipped. The list is cleared afterwards,
                    // whether or not each entry was still alive.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
            activities.clear();
        }
    }


    /**
     * Decides whether the optional upgrade screen may show, and records when it did. An empty
     * interval or version code, a zero server time or a zero interval always allows it. A
     * non-numeric interval or code throws, and the catch in handleUpdate then drops the update.
     */
    private boolean shouldShowUpdate(VersionResponse.UpdateAppEntity newUpdateApp) {
        if (TextUtils.isEmpty(newUpdateApp.getDisplayInterval()) || TextUtils.isEmpty(newUpdateApp.getVersionCode())) {
            return true;
        }
        // The interval is in hours and may be fractional. For example, "24" gives 86,400,000 ms
        // and "0.5" gives 1,800,000 ms.
        double time = TimeUnit.HOURS.toMillis(1) * Double.parseDouble(newUpdateApp.getDisplayInterval());
        //将小时转化为毫秒
        long timeDiff = (long) time;
        long currentTime = newUpdateApp.getSysTime();
        if (currentTime == 0 || timeDiff == 0) {
            return true;
        }

        // A version code not seen before resets the reminder clock and shows at once. Repeats of
        // the same version are throttled below.
        long compareCode = Long.parseLong(newUpdateApp.getVersionCode());
        if (compareCode != AppPreferences.getLastUpgradeReminderVersionCode()) {
            AppPreferences.setLastUpgradeReminderVersionCode(compareCode);
            AppPreferences.setLastUpgradeReminderTime(currentTime);
            return true;
        }

        boolean shouldShow = true;
        // For example, with a 24-hour interval and the last reminder at T, a reply stamped T+10h
        // hides the screen. One stamped T+25h shows it and moves the stored time to T+25h.
        if (AppPreferences.getLastUpgradeReminderTime() + timeDiff > currentTime) {
            shouldShow = false;
        }
        if (shouldShow) {
            AppPreferences.setLastUpgradeReminderTime(currentTime);
        }
        return shouldShow;
    }

    /**
     * The flag is cleared before the readiness check, so a foreground return while the app is not
     * ready skips this check rather than deferring it. The location upload below also runs only
     * when ready.
     */
    private void checkVersion(Activity activity) {
        inBackground = false;
        if (!MyApplication.getInstance().isAppReady()) {
            return;
        }
        VersionReq req = new VersionReq();
        req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        req.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
        req.setPackageType(AppPkgType.getPkgType());
        req.setVersion(DensityUtils.getVersionName(MyApplication.getInstance().getApplicationContext()));
        req.setVersionCode(String.valueOf(DensityUtils.getVersionCode(MyApplication.getInstance().getApplicationContext())));
        req.setAndroidId(DensityUtils.getAndroidId(MyApplication.getInstance()));
        req.setImei(DensityUtils.getImei(MyApplication.getInstance()));
        ApiClient.getInstance().getService()
                .checkVersion(ApiRequest.create(req))
                .subscribe(new ApiObserver<VersionResponse>() {
                    @Override
                    public void onResponseSuccess(ApiResponse<VersionResponse> resp) {
                        // Request errors and error responses are ignored. Only a successful reply
                        // reaches handleUpdate.
                        handleUpdate(resp.getData().getUpdateApp());
                    }

                    @Override
                    public void onRequestError(Throwable throwable, String msg) {

                    }

                    @Override
                    protected RequestInfo getLoginSourceData() {
                        return null;
                    }

                    @Override
                    public void onResponseError(ApiResponse<VersionResponse> resp) {

                    }
                });
        // Runs right after the request is subscribed, whatever the version reply turns out to be.
        GpsUploader.uploadLocationIfEnabled(activity.getApplicationContext());
    }


    /**
     * Status 2 opens the upgrade screen as optional, subject to shouldShowUpdate. Status 3 opens
     * it as forced every time. Any other status, an empty status or any exception does nothing.
     */
    private void handleUpdate(VersionResponse.UpdateAppEntity updateApp) {
        try {
            if (TextUtils.isEmpty(updateApp.getStatus())) {
                return;
            }
            int status = Integer.valueOf(updateApp.getStatus());
            RouteRequest request;
            switch (status) {
                case 2:
                    if (!shouldShowUpdate(updateApp)) {
                        break;
                    }
                    request = Router.getInstance().create("/newUpgradeApp/");
                    // NEW_TASK is needed because navigation starts outside an activity context.
                    // CLEAR_TOP and SINGLE_TOP reuse an upgrade screen that is already open rather
                    // than stacking another.
                    request.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    request.putBoolean("forceUpgrade", false);
                    request.putString("downloadUrl", updateApp.getUrl());
                    request.putString("upgradeHints", updateApp.getMemo());
                    request.putString("version", updateApp.getVersion());
                    request.putStringArrayList("upgradeHintsList", updateApp.getMemoList());
                    request.navigate();
                    break;
                // Forced upgrades skip the throttle, so every return from the background shows the
                // screen again.
                case 3:
                    request = Router.getInstance().create("/newUpgradeApp/");
                    request.putBoolean("forceUpgrade", true);
                    request.putString("downloadUrl", updateApp.getUrl());
                    request.putString("upgradeHints", updateApp.getMemo());
                    request.putString("version", updateApp.getVersion());
                    request.putStringArrayList("upgradeHintsList", updateApp.getMemoList());
                    request.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    request.navigate();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }
}
