/*
 * Middle step of the EventUploader chain: turns each stored record's JSON extra back into a
 * TrackEventEntity, in the same order, so the list can be sent as one upload body.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.GsonHolder;
import com.obbetia.nirvana.statistic.TrackRecord;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class EventEntityMapper implements Function<List<TrackRecord>, List<Object>> {
    final EventUploader owner;

    EventEntityMapper(EventUploader owner) {
        this.owner = owner;
    }

    /**
     * PendingEventLoader never emits an empty list. A malformed extra makes fromJson throw, which
     * fails the whole batch and leaves every record in storage.
     */
    @Override
    public List<Object> apply(List<TrackRecord> trackRecords) throws Exception {
        List<Object> eventList = new ArrayList<>();
        for (TrackRecord trackRecord: trackRecords) {
            eventList.add(GsonHolder.getGson().fromJson(trackRecord.getExtra(), TrackEventEntity.class));
        }
        return eventList;
    }
}
