/*
 * Records leaving a page as a visit event that spans from the stored entry time to the given end
 * time. The constructor removes the page's info from TrackConfigManager, so each stored entry
 * yields at most one exit record. run() needs both that info and the page config, logging and
 * stopping if either is missing. Otherwise it stores the event JSON through the track DAO.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.ActionID;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.obbetia.nirvana.statistic.TrackConfigManager;
import com.obbetia.nirvana.statistic.TrackLog;
import com.obbetia.nirvana.statistic.TrackRecord;
import com.obbetia.nirvana.statistic.db.TrackDatabase;
import com.obbetia.nirvana.statistic.entity.PageInfoEntity;
import com.obbetia.nirvana.statistic.entity.TrackConfig;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;

public class PageExitTracker implements Runnable {
    private String pageKey;
    private long endTime;
    /**
     * Page info stored at entry; its start time, generation number and content are all copied into
     * the exit event.
     */
    private PageInfoEntity startInfo;

    public PageExitTracker(String pageKey, long endTime) {
        this.pageKey = pageKey;
        this.endTime = endTime;
        // Taken at construction, so a repeated exit for the same key gets null, and the entry is
        // removed even when run() later stops on a missing config.
        this.startInfo = TrackConfigManager.getInstance().removePageInfo(pageKey);
    }

    private TrackEventEntity newEvent() {
        return StatisticInitializer.eventSupplier.createEvent();
    }

    @Override
    public void run() {
        TrackLog.logDebug(pageKey + " : run");
        if (startInfo == null) {
            TrackLog.logDebug(pageKey + " : startInfo == null");
            return;
        }
        TrackConfig.PageElement pageElement =
                TrackConfigManager.getInstance().loadPageElement(pageKey);
        if (pageElement == null) {
            TrackLog.logDebug(pageKey + " : pageElement == null");
            return;
        }

        TrackEventEntity event = newEvent();
        event.setAction_id(ActionID.VISIT.getValue());
        event.setStart_time(startInfo.getStartTime());
        event.setEnd_time(endTime);
        // Example: entry at 5000 with end time 65000 gives a duration of 60000 ms; the end time
        // comes from the caller, not the clock.
        event.setDuration(endTime - startInfo.getStartTime());
        event.setPage_id(pageElement.getPageEventId());
        event.setButton_id(pageElement.getPageType());
        event.setPage_desc(pageElement.getPageDes());
        event.setPage_gen_no(startInfo.getPageGenNo());
        // Input content comes from the stored page info, not from the caller.
        event.setInput_content(startInfo.getContent());
        String extra = GsonHolder.getGson().toJson(event);

        TrackRecord record = new TrackRecord();
        record.setActionId("app");
        record.setSessionId(ActionID.VISIT.getValue());
        record.setExtra(extra);
        TrackDatabase.getInstance(StatisticInitializer.context).getTrackDao().insertRecord(record);
    }
}
