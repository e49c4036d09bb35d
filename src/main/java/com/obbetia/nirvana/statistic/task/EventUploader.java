/*
 * Uploads up to 500 stored track records in one request and deletes them once the upload succeeds.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.ConfigVersionListener;
import com.obbetia.nirvana.statistic.TrackRecord;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EventUploader implements Runnable {
    /**
     * Set by PendingEventLoader when it emits a batch, then read by UploadResponseObserver to
     * delete exactly those records after success.
     */
    List<TrackRecord> pendingEvents;
    ConfigVersionListener callback;

    public EventUploader(ConfigVersionListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Loading and mapping run on the io scheduler; if nothing is pending the chain fails
        // before any request and the callback receives FAIL.
        Single.create(new PendingEventLoader(this))
                .map(new EventEntityMapper(this))
                .subscribeOn(Schedulers.io())
                .flatMap(new UploadRequestMapper(this))
                .subscribe(new UploadResponseObserver(this));
    }
}
