/*
 * Error handler for the upload timer that drops the error; RxJava has already ended that timer, so
 * no uploads follow until it is rescheduled.
 */
package com.obbetia.nirvana.statistic;

import io.reactivex.functions.Consumer;

class IgnoreUploadErrorConsumer implements Consumer<Throwable> {

    final TrackManager manager;

    IgnoreUploadErrorConsumer(TrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable aLong) throws Exception {

    }
}
