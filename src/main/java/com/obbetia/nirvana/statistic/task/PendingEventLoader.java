/*
 * Source of the EventUploader chain: reads stored track records from the DAO and emits them as one
 * batch, or fails when there are none.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.obbetia.nirvana.statistic.TrackRecord;
import com.obbetia.nirvana.statistic.db.TrackDatabase;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

class PendingEventLoader implements SingleOnSubscribe<List<TrackRecord>> {
    final EventUploader owner;

    PendingEventLoader(EventUploader owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(SingleEmitter<List<TrackRecord>> emitter) throws Exception {
        // At most 500 records are loaded per run, so a larger backlog needs several uploads to
        // clear.
        List<TrackRecord> pendingEvents =
                TrackDatabase.getInstance(StatisticInitializer.context).getTrackDao().loadRecords(500);
        if (pendingEvents != null && pendingEvents.size() > 0) {
            // The batch is stored on the owner before emitting, so UploadResponseObserver deletes
            // the same records that were sent.
            owner.pendingEvents = pendingEvents;
            emitter.onSuccess(pendingEvents);
        } else {
            // A null or empty result ends the chain with an error, which skips the upload request
            // and leads to a FAIL callback.
            emitter.onError(new RuntimeException("暂无埋点日志"));
        }
    }
}
