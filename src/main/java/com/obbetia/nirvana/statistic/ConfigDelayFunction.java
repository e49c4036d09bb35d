/*
 * RxJava map step run once when TrackManager starts; it turns its ignored string input into the
 * config-fetch period in milliseconds.
 */
package com.obbetia.nirvana.statistic;

import com.obbetia.nirvana.statistic.entity.TrackConfig;

import io.reactivex.functions.Function;

class ConfigDelayFunction implements Function<String, Long> {

    final TrackManager manager;

    ConfigDelayFunction(TrackManager manager) {

        this.manager = manager;

    }

    @Override
    public Long apply(String s) throws Exception {
        // Uses the delay from the control config TrackConfigManager loads, and falls back to 5000
        // when that returns null.
        TrackConfig.ControlElement element =  TrackConfigManager.getInstance().loadControlConfig();
        if (element != null) {
            return element.getDelay();
        }

        return 5000L;
    }

}
