/*
 * Records one click on a configured view as a stored track record, run as a task after the click.
 * The constructor captures the click time and the page-info map. run() then resolves three things
 * in turn: the view's config, the page info for that view's page, and that page's config. It logs
 * and stops at the first one that is missing. Only when all three resolve does it build a
 * zero-duration event, serialize it to JSON and insert it through the track DAO.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.ActionID;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.obbetia.nirvana.statistic.TrackConfigManager;
import com.obbetia.nirvana.statistic.TrackIdGenerator;
import com.obbetia.nirvana.statistic.TrackLog;
import com.obbetia.nirvana.statistic.TrackRecord;
import com.obbetia.nirvana.statistic.db.TrackDatabase;
import com.obbetia.nirvana.statistic.entity.PageInfoEntity;
import com.obbetia.nirvana.statistic.entity.TrackConfig;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;

import java.util.HashMap;

public class ClickTracker implements Runnable {
    private String viewKey;
    private String inputContent;
    private long startTime;
    private HashMap<String, PageInfoEntity> pageInfoMap;

    public ClickTracker(String viewKey, String inputContent) {
        this.viewKey = viewKey;
        this.inputContent = inputContent;
        // The timestamp is taken at construction, not in run(), so the recorded time is when the
        // tracker was created even if the task runs later.
        this.startTime = System.currentTimeMillis();
        // Reference to the manager's page infos; run() looks up the view's page id here to get the
        // page generation number.
        this.pageInfoMap = TrackConfigManager.getInstance().getPageInfos();
    }

    private TrackEventEntity newEvent() {
        return StatisticInitializer.eventSupplier.createEvent();
    }

    @Override
    public void run() {
        TrackLog.logDebug(viewKey + " : run");
        TrackConfig.ViewElement viewElement =
                TrackConfigManager.getInstance().loadViewElement(viewKey);
        if (viewElement == null) {
            TrackLog.logDebug(viewKey + " : viewElement == null");
            return;
        }
        // With no entry for the view's page there is no page generation number to attach, so the
        // click is dropped.
        PageInfoEntity pageInfoEntity = pageInfoMap.get(viewElement.getPageId());
        if (pageInfoEntity == null) {
            TrackLog.logDebug(viewKey + "-->" + viewElement.getPageId() + " : pageInfoEntity == null");
            return;
        }
        // The page config is looked up with the page id stored in the page info, not the view's
        // page id.
        TrackConfig.PageElement pageElement =
                TrackConfigManager.getInstance().loadPageElement(pageInfoEntity.getPageId());
        if (pageElement == null) {
            TrackLog.logDebug(viewKey + " : pageElement == null");
            return;
        }
        TrackEventEntity event = newEvent();
        // Start and end are both the click time and duration is 0. The input and page-exit tasks
        // fill these fields with real intervals instead.
        event.setStart_time(this.startTime);
        event.setEnd_time(this.startTime);
        event.setDuration(0L);
        // Each click gets a fresh button generation number, whereas InputTracker reuses the one
        // stored with the view info.
        event.setButton_gen_no(TrackIdGenerator.generateGenNo());
        event.setButton_id(viewElement.getViewEventId());
        event.setButton_desc(viewElement.getViewDes());
        event.setPage_gen_no(pageInfoEntity.getPageGenNo());
        event.setPage_id(pageElement.getPageEventId());
        event.setPage_desc(pageElement.getPageDes());
        event.setAction_id(ActionID.CLICK.getValue());
        event.setInput_content(inputContent);
        // The whole event is kept as JSON in the record's extra field; EventEntityMapper parses it
        // back into TrackEventEntity at upload time.
        String extra = GsonHolder.getGson().toJson(event);

        TrackRecord record = new TrackRecord();
        // Action id holds the fixed source tag and session id holds the click action value, the
        // layout EventSaver uses to mark the event type.
        record.setActionId("app");
        record.setSessionId(ActionID.CLICK.getValue());
        record.setExtra(extra);
        // The insert runs synchronously on whichever thread executes this task.
        TrackDatabase.getInstance(StatisticInitializer.context).getTrackDao().insertRecord(record);
    }
}
