/*
 * Receives the period ConfigDelayFunction computed and starts the config timer: the first tick
 * comes after 3000 ms, then one every period milliseconds.
 */
package com.obbetia.nirvana.statistic;

import io.reactivex.functions.Consumer;

class ConfigScheduleConsumer implements Consumer<Long> {

    final TrackManager manager;

    ConfigScheduleConsumer(TrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        manager. scheduleConfigFetch(3000, aLong);

    }
}
