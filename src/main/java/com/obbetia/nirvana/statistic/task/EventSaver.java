/*
 * Stores a caller-built event as a track record. The app name becomes the record's action id and
 * the event's action id becomes its session id. The event is kept as JSON in extra, the form
 * EventEntityMapper reads at upload time.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.GsonHolder;
import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.obbetia.nirvana.statistic.TrackRecord;
import com.obbetia.nirvana.statistic.db.TrackDatabase;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;

public class EventSaver implements Runnable {
    private String appName;
    private TrackEventEntity event;

    public EventSaver(String appName, TrackEventEntity event) {
        this.appName = appName;
        this.event = event;
    }

    @Override
    public void run() {
        // Serialization happens in run(), so changes made to the event after construction but
        // before run() are included.
        String extra = GsonHolder.getGson().toJson(event);
        TrackRecord record = new TrackRecord();
        record.setActionId(appName);
        record.setSessionId(event.getAction_id()); //session_id用作标识埋点类型
        record.setExtra(extra);
        TrackDatabase.getInstance(StatisticInitializer.context).getTrackDao().insertRecord(record);
    }
}
