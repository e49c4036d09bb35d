/*
 * Error handler for the start-up delay lookup. If computing the delay throws, config fetching is
 * still scheduled, first after 3000 ms and then every 5000 ms.
 */
package com.obbetia.nirvana.statistic;

import io.reactivex.functions.Consumer;

class ConfigErrorConsumer implements Consumer<Throwable> {

    final TrackManager manager;

    ConfigErrorConsumer(TrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable aLong) throws Exception {
        manager. scheduleConfigFetch(3000, 5 * 1000);

    }
}
