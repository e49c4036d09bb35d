/*
 * Records entry to a configured page as a visit event with zero duration. The caller supplies the
 * page generation number and any input content. run() looks up the page config by key, logs and
 * stops if it is missing, and otherwise stores the event JSON through the track DAO.
 * PageExitTracker writes the same visit action for a page, with a real duration.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.ActionID;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.obbetia.nirvana.statistic.TrackConfigManager;
import com.obbetia.nirvana.statistic.TrackLog;
import com.obbetia.nirvana.statistic.TrackRecord;
import com.obbetia.nirvana.statistic.db.TrackDatabase;
import com.obbetia.nirvana.statistic.entity.TrackConfig;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;

public class PageEnterTracker implements Runnable {
    private String pageKey;
    private String pageGenNo;
    private String inputContent;

    public PageEnterTracker(String pageKey, String pageGenNo, String inputContent) {
        this.pageKey = pageKey;
        this.pageGenNo = pageGenNo;
        this.inputContent = inputContent;
    }

    private TrackEventEntity newEvent() {
        return StatisticInitializer.eventSupplier.createEvent();
    }

    @Override
    public void run() {
        TrackConfig.PageElement pageElement =
                TrackConfigManager.getInstance().loadPageElement(pageKey);
        if (pageElement == null) {
            TrackLog.logDebug(pageKey + " : pageElement == null");
            return;
        }
        // The time is taken when run() executes, unlike ClickTracker, which takes it at
        // construction.
        long startTime = System.currentTimeMillis();
        TrackEventEntity event = newEvent();
        event.setAction_id(ActionID.VISIT.getValue());
        event.setStart_time(startTime);
        event.setEnd_time(startTime);
        event.setDuration(0L);
        event.setPage_id(pageElement.getPageEventId());
        // Page events have no button, so the button id field carries the page type instead.
        event.setButton_id(pageElement.getPageType());
        event.setPage_desc(pageElement.getPageDes());
        // The generation number is taken from the caller as given; none is created here.
        event.setPage_gen_no(pageGenNo);
        event.setInput_content(inputContent);
        String extra = GsonHolder.getGson().toJson(event);

        TrackRecord record = new TrackRecord();
        record.setActionId("app");
        record.setSessionId(ActionID.VISIT.getValue());
        record.setExtra(extra);
        TrackDatabase.getInstance(StatisticInitializer.context).getTrackDao().insertRecord(record);
    }
}
