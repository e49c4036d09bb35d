/*
 * Runs on each config timer tick and asks TrackManager to fetch config; the tick count is ignored.
 */
package com.obbetia.nirvana.statistic;

import io.reactivex.functions.Consumer;

class ConfigFetchConsumer implements Consumer<Long> {

    final TrackManager manager;

    ConfigFetchConsumer(TrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        manager.fetchConfig();

    }
}
