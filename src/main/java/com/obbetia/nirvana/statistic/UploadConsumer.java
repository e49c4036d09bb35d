/*
 * Called on each upload timer tick and hands off to TrackManager.upload, which returns early while
 * an upload is already running.
 */
package com.obbetia.nirvana.statistic;

import io.reactivex.functions.Consumer;

class UploadConsumer implements Consumer<Long> {

    final TrackManager manager;

    UploadConsumer(TrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        manager.upload();
    }
}
