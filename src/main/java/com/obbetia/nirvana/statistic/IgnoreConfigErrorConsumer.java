/*
 * Error handler for the config timer that drops the error; RxJava has already ended that timer, so
 * no fetches follow until it is rescheduled.
 */
package com.obbetia.nirvana.statistic;

import io.reactivex.functions.Consumer;

class IgnoreConfigErrorConsumer implements Consumer<Throwable> {

    final TrackManager manager;

    IgnoreConfigErrorConsumer(TrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable aLong) throws Exception {

    }
}
