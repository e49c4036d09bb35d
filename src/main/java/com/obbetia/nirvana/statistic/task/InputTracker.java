/*
 * Records a finished text input on a view as a track record. Its duration runs from the start time
 * stored in the view info to the time this task was created. The constructor takes the view info
 * out of TrackConfigManager. run() then needs the view config, the page info for the view's page
 * and that page's config, and returns without logging if any is missing. Otherwise it stores the
 * event JSON through the track DAO.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.statistic.ActionID;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.obbetia.nirvana.statistic.StatisticInitializer;
import com.obbetia.nirvana.statistic.TrackConfigManager;
import com.obbetia.nirvana.statistic.TrackRecord;
import com.obbetia.nirvana.statistic.db.TrackDatabase;
import com.obbetia.nirvana.statistic.entity.PageInfoEntity;
import com.obbetia.nirvana.statistic.entity.TrackConfig;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;
import com.obbetia.nirvana.statistic.entity.ViewInfoEntity;

import java.util.HashMap;

public class InputTracker implements Runnable {
    private String viewKey;
    private long startTime;
    private String inputContent;
    private ViewInfoEntity viewInfo;
    private HashMap<String, PageInfoEntity> pageInfoMap;

    public InputTracker(String viewKey, String inputContent) {
        this.viewKey = viewKey;
        this.inputContent = inputContent;
        // Removal happens at construction, so a second tracker for the same key gets null and
        // records nothing, and the entry is gone even if run() returns early.
        this.viewInfo = TrackConfigManager.getInstance().removeViewInfo(viewKey);
        this.startTime = System.currentTimeMillis();
        this.pageInfoMap = TrackConfigManager.getInstance().getPageInfos();
    }

    private TrackEventEntity newEvent() {
        return StatisticInitializer.eventSupplier.createEvent();
    }

    @Override
    public void run() {
        if (viewInfo == null) {
            return;
        }
        TrackConfig.ViewElement viewElement =
                TrackConfigManager.getInstance().loadViewElement(viewKey);
        if (viewElement == null) {
            return;
        }
        // Without page info for the view's page there is no page generation number, so the input
        // is dropped.
        PageInfoEntity pageInfoEntity = pageInfoMap.get(viewElement.getPageId());
        if (pageInfoEntity == null) {
            return;
        }
        TrackConfig.PageElement pageElement =
                TrackConfigManager.getInstance().loadPageElement(viewElement.getPageId());
        if (pageElement == null) {
            return;
        }

        TrackEventEntity event = newEvent();
        event.setPage_gen_no(pageInfoEntity.getPageGenNo());
        // Example: view info started at 10000 and this task created at 12500 gives start 10000,
        // end 12500 and duration 2500 ms.
        event.setStart_time(viewInfo.getStartTime());
        event.setEnd_time(startTime);
        event.setDuration(startTime - viewInfo.getStartTime());
        // Keeps the generation number stored with the view info instead of generating a new one as
        // ClickTracker does.
        event.setButton_gen_no(viewInfo.getButtonGenNo());
        event.setButton_id(viewElement.getViewEventId());
        event.setButton_desc(viewElement.getViewDes());
        event.setPage_id(pageElement.getPageEventId());
        event.setPage_desc(pageElement.getPageDes());
        event.setAction_id(ActionID.INPUT.getValue());
        event.setInput_content(inputContent);
        String extra = GsonHolder.getGson().toJson(event);

        TrackRecord record = new TrackRecord();
        record.setActionId("app");
        // Session id carries the input action value, marking the record type as the other trackers
        // do.
        record.setSessionId(ActionID.INPUT.getValue());
        record.setExtra(extra);
        TrackDatabase.getInstance(StatisticInitializer.context).getTrackDao().insertRecord(record);
    }
}
