/*
 * Lazily created singleton that wraps one single-thread executor. Tasks passed to execute
 * therefore run one at a time, in the order they were submitted, on a background thread.
 */
package com.obbetia.nirvana.statistic;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackExecutor {

    private static TrackExecutor instance;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private TrackExecutor(){

    }


    public static synchronized TrackExecutor getInstance() {
        if (instance == null) {
            instance = new TrackExecutor();
        }
        return instance;
    }


    public void execute(Runnable task) {
        executor.execute(task);
    }


}
