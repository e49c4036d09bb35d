/*
 * Starts statistics. init stores the context and event supplier in static fields and installs a
 * TrackEventDispatcher built from the supplier on the Tracker. It then creates the TrackManager
 * singleton, whose constructor starts the upload and config timers.
 */
package com.obbetia.nirvana.statistic;

import android.content.Context;

import com.talrerix.qz.track.Tracker;

public final class StatisticInitializer {

    public static Context context;
    public static EventSupplier eventSupplier;

    public synchronized static void init(Context context, EventSupplier eventSupplier) {

        StatisticInitializer.context = context;
        StatisticInitializer.eventSupplier = eventSupplier;

        Tracker.getInstance().setPointOperationAdapter(new TrackEventDispatcher(eventSupplier));

        // Called only to trigger construction; the returned instance is not kept.
        TrackManager.getInstance();

    }

}
