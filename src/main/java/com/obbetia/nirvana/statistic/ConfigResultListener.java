/*
 * Callback TrackManager implements to learn a config fetch has ended, which clears its fetching
 * flag.
 */
package com.obbetia.nirvana.statistic;

public interface ConfigResultListener {

    void onConfigResult(int version);

}
