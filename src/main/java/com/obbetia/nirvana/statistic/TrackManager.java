/*
 * Drives event upload and config fetching on two RxJava interval timers. The getInstance
 * singleton's constructor starts the upload timer at once with a 30000 ms period. It also computes
 * the config-fetch period on an io thread before starting that timer. Each tick calls upload or
 * fetchConfig, which run an EventUploader or ConfigFetcher with this manager as listener. A busy
 * flag per task, guarded by the class lock, makes ticks return early until the task reports back
 * through onConfigVersion or onConfigResult.
 */
package com.obbetia.nirvana.statistic;

import android.annotation.SuppressLint;

import com.obbetia.nirvana.statistic.task.ConfigFetcher;
import com.obbetia.nirvana.statistic.task.EventUploader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class TrackManager implements ConfigVersionListener, ConfigResultListener {

    private static volatile TrackManager  instance;

    private TrackManager() {

        initialize();

    }

    /**
     * Each is replaced by its schedule method, which first disposes the old subscription so only
     * one timer of each kind ticks.
     */
    private Disposable uploadTimer;
    private Disposable configTimer;

    private volatile boolean fetchingConfig =false;
    private volatile boolean uploading =false;

    @SuppressLint("CheckResult")
    private void initialize() {

        // Zero initial delay makes the first upload tick fire immediately; interval emits on its
        // own computation scheduler whatever subscribeOn says.
        scheduleUpload(0, 30000);
       // The returned Disposable is not kept, so this one-shot delay lookup cannot be cancelled;
       // its success and error paths both start the config timer.
       Observable.just("")
               .subscribeOn(Schedulers.io())
               .map(new ConfigDelayFunction(this))
                .subscribe(new ConfigScheduleConsumer(this), new ConfigErrorConsumer(this));

    }

     /**
      * Check and set share the class lock, so two ticks cannot both start a run. The flag is
      * cleared only by onConfigVersion; until that call, later ticks do nothing.
      */
     final void upload() {

         synchronized (TrackManager.class) {
             if (uploading) {
                 return;
             }

             setUploading(true);

             // run is called on this thread while the class lock is held, so anything else needing
             // that lock, including fetchConfig and the schedule methods, waits until run returns.
             new EventUploader(this).run();
         }

     }

     /**
      * Same guard for fetchingConfig, which only onConfigResult clears.
      */
     void fetchConfig() {

         synchronized (TrackManager.class) {
             if (fetchingConfig) {
                 return;
             }
             setFetchingConfig(true);

             // Shares the upload path's lock, so a long-running fetch also holds up upload ticks.
             new ConfigFetcher(this).run();
         }

     }

    /**
     * Synchronized lazy creation; the first caller, on whatever thread, also starts both timers.
     */
    public static synchronized TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    @Override
    public void onConfigVersion(int version) {
        TrackLog.logDebug("上传埋点日志结果" + version);
        // Clears the upload guard so the next tick can start a new upload; the version is only
        // logged.
        setUploading(false);

    }

    @Override
    public void onConfigResult(int version) {
        TrackLog.logDebug("获取埋点配置结果" + version);
        setFetchingConfig(false);
    }

     private void setUploading(boolean value) {
         synchronized (TrackManager.class) {
             // Writing under the class lock orders this change with the check in upload.
             this.uploading = value;
         }
     }

    private void setFetchingConfig(boolean fetchingConfig) {
        synchronized (TrackManager.class) {
            this.fetchingConfig = fetchingConfig;
        }
    }


    public void scheduleUpload(long initialDelay, long period) {

        synchronized (TrackManager.class) {
            // Disposing the old timer first means rescheduling replaces it instead of adding a
            // second stream of ticks.
            if (this.uploadTimer != null &&  !this.uploadTimer.isDisposed()) {
                this.uploadTimer.dispose();
            }

             // If upload throws, RxJava disposes this timer and passes the error to
             // IgnoreUploadErrorConsumer, so uploads stop until scheduleUpload runs again.
             this.uploadTimer= Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new UploadConsumer(this), new IgnoreUploadErrorConsumer(this));


        }

    }

    final void scheduleConfigFetch(long initialDelay, long period) {

        synchronized (TrackManager.class) {
            if (this.configTimer != null &&  !this.configTimer.isDisposed()) {
                this.configTimer.dispose();
            }

            // Example: on the start-up error path the first fetch comes at 3000 ms and then one
            // every 5000 ms; a throwing fetch ends this timer the same way as upload.
            this.configTimer= Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ConfigFetchConsumer(this), new IgnoreConfigErrorConsumer(this));


        }

    }


}
