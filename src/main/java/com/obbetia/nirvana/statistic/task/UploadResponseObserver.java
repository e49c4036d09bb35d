/*
 * Ends the EventUploader chain. It reports SUCCESS or FAIL to the owner's callback and, on
 * success, deletes the uploaded records.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.obbetia.nirvana.statistic.UploadResult;
import com.obbetia.nirvana.statistic.db.TrackDatabase;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

class UploadResponseObserver implements SingleObserver<ResponseBody> {
    final EventUploader owner;

    UploadResponseObserver(EventUploader owner) {
        this.owner = owner;
    }

    /**
     * The Disposable is not kept, so the upload cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ResponseBody s) {
        // The callback is told before the delete runs, so it can fire while the records are still
        // stored.
        owner.callback.onConfigVersion(UploadResult.SUCCESS.getValue());

        // Deletes only the batch PendingEventLoader stored on the owner; records inserted after
        // loading stay for the next upload.
        TrackDatabase.getInstance(StatisticInitializer.context).getTrackDao().deleteRecords(owner.pendingEvents);
    }

    /**
     * Records are left in place on failure, including the case where nothing was loaded, so a
     * later run sends them again.
     */
    @Override
    public void onError(Throwable e) {
        owner.callback.onConfigVersion(UploadResult.FAIL.getValue());
    }
}
