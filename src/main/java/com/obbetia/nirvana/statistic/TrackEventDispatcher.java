/*
 * Turns activity, fragment, dialog, click, focus and app-level callbacks into tracking work.
 * Showing a page records a new PageInfoEntity in TrackConfigManager on the calling thread. Hiding
 * a page, a click or a focus loss queues a tracker task on TrackExecutor. App-level and H5 events
 * build a TrackEventEntity from the EventSupplier and queue an EventSaver. Activities and
 * fragments are identified by their runtime class name, and views by their resource entry name.
 */
package com.obbetia.nirvana.statistic;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrerix.qz.track.TrackEventOperation;
import com.obbetia.nirvana.statistic.task.ClickTracker;
import com.obbetia.nirvana.statistic.task.EventSaver;
import com.obbetia.nirvana.statistic.task.InputTracker;
import com.obbetia.nirvana.statistic.task.PageEnterTracker;
import com.obbetia.nirvana.statistic.task.PageExitTracker;
import com.obbetia.nirvana.statistic.entity.PageInfoEntity;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;
import com.obbetia.nirvana.statistic.entity.ViewInfoEntity;

/**
 * Track event dispatcher.
 *
 */
final class TrackEventDispatcher implements TrackEventOperation {

    /**
     * Supplies the common fields of each TrackEventEntity built here.
     */
    private EventSupplier eventInfo;

    TrackEventDispatcher(@NonNull EventSupplier eventInfo) {
        this.eventInfo = eventInfo;
    }

    private void handleVisibility(Object target, boolean hidden) {
        handleVisibilityWithContent(target, hidden, null);
    }

    private void handleVisibilityWithContent(Object target, boolean hidden, String content) {
        // The page id is the class name, so two live instances of the same class share one id, and
        // showing the second replaces the first's record.
        String targetClz = target.getClass().getName();
        handlePage(targetClz, hidden, content);
    }

    private void handlePage(String id, boolean hidden, String content) {
        TrackLog.logDebug("handlePageByID : " + id + "  hidden : " + hidden);
        // The exit timestamp is taken now, on the calling thread, before the task is queued.
        if (hidden) {
            TrackExecutor.getInstance().execute(new PageExitTracker(id, System.currentTimeMillis()));
        } else {
            PageInfoEntity pageInfoEntity = new PageInfoEntity();
            pageInfoEntity.setPageId(id);
            // Each show gets a new generation number and start time, even if the same page was
            // shown before.
            pageInfoEntity.setPageGenNo(TrackIdGenerator.generateGenNo());
            pageInfoEntity.setStartTime(System.currentTimeMillis());
            pageInfoEntity.setContent(content);
            TrackConfigManager.getInstance().addPageInfo(pageInfoEntity);
        }
    }

    @Override
    public void addActivityPauseEvent(Object target) {
        TrackLog.logDebug("addActivityPauseEvent : " + target.getClass().getName());
        // Calls for anything other than an Activity are ignored.
        if (!(target instanceof Activity)) return;
        handleVisibility(target, true);
    }

    @Override
    public void addActivityResumeEvent(Object target) {
        TrackLog.logDebug("addActivityResumeEvent : " + target.getClass().getName());
        if (!(target instanceof Activity)) return;
        handleVisibility(target, false);
    }

    @Override
    public void addClickEvent(Object view) {
        TrackLog.logDebug("addClickEvent : " + view.getClass().getName());
        if (!(view instanceof View)) return;
        View viewExact = (View) view;
        // Views without an id, or whose id is not a resource, produce no click event. Otherwise
        // the id's entry name is used: a view with id R.id.btn_submit is tracked as "btn_submit".
        if (viewExact.getId() == View.NO_ID) return;
            String viewId;
            try {
                viewId = viewExact.getResources().getResourceEntryName(viewExact.getId());
            } catch (Resources.NotFoundException e) {
                return;
            }
            TrackExecutor.getInstance().execute(new ClickTracker(viewId, null));
    }

    @Override
    public void addClickEvent(String src, String dest) {
        TrackLog.logDebug("addClickEvent : " + src + "  content : " + dest);
        // The caller's strings are passed through unchanged as the source id and content.
        TrackExecutor.getInstance().execute(new ClickTracker(src, dest));
    }

    @Override
    public void addDialogHiddenEvent(String dialogClzName, String content) {
        TrackLog.logDebug("addDialogHiddenEvent : " + dialogClzName + "  content : " + content);
        handlePage(dialogClzName, true, content);
    }

    @Override
    public void addDialogShowEvent(String dialogClzName, String content) {
        TrackLog.logDebug("addDialogShowEvent : " + dialogClzName + "  content : " + content);
        handlePage(dialogClzName, false, content);
    }

    @Override
    public void addFocusChangeEvent(Object view, boolean hasFocus) {
        TrackLog.logDebug("addFocusChangeEvent : " + view.getClass().getName() + "  hasFocus : " + hasFocus);
        if (!(view instanceof View)) return;
        View viewExact = (View) view;
        // Views without an id or without a resource entry name are skipped, just as for clicks.
        if (viewExact.getId() == View.NO_ID) return;
            String viewId;
            try {
                viewId = viewExact.getResources().getResourceEntryName(viewExact.getId());
            } catch (Resources.NotFoundException e) {
                return;
            }
            // On focus gain a record is created only if none exists, so repeated gains keep the
            // first start time. A gain with an existing record does nothing.
            if (hasFocus && TrackConfigManager.getInstance().getViewInfo(viewId) == null) {
                ViewInfoEntity viewInfoEntity = new ViewInfoEntity();
                viewInfoEntity.setViewId(viewId);
                viewInfoEntity.setButtonGenNo(TrackIdGenerator.generateGenNo());
                viewInfoEntity.setStartTime(System.currentTimeMillis());
                TrackConfigManager.getInstance().addViewInfo(viewInfoEntity);
            } else if (!hasFocus) {
                String content = null;
                if (viewExact instanceof EditText) {
                    int inputType = ((EditText) viewExact).getInputType();
                    // Variation bits only mean something within a class. 0x10 is
                    // TYPE_NUMBER_VARIATION_PASSWORD for numbers but TYPE_TEXT_VARIATION_URI for
                    // text, so the number-password test also checks the class.
                    int variation = inputType & InputType.TYPE_MASK_VARIATION;
                    // numeric PIN fields use the number class with their own password variation
                    boolean isNumberPassword = (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                            && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                    // Password-style fields (text, web, visible or numeric) are recorded as "*"
                    // instead of their text.
                    if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                            || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                            || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            || isNumberPassword)
                        content = "*";
                    else
                        content = ((TextView) viewExact).getText().toString();
                } else if (viewExact instanceof TextView) {
                    // Views that are not TextViews send null content. The InputTracker is queued
                    // either way.
                    content = ((TextView) viewExact).getText().toString();
                }
                TrackExecutor.getInstance().execute(new InputTracker(viewId, content));
            }

    }

    @Override
    public void addFragmentHiddenChangedEvent(Object fragment, boolean hidden) {
        TrackLog.logDebug("addFragmentHiddenChangedEvent : " + fragment.getClass().getName() + "  hidden : " + hidden);
        if (!(fragment instanceof Fragment)) return;
        Fragment exactFragment = (Fragment) fragment;
        // The fragment counts as hidden if any of these holds: the user-visible hint is false, it
        // is hidden, or it is not resumed. For example, being unhidden while paused still queues
        // an exit.
        boolean realHidden = !exactFragment.getUserVisibleHint() || hidden || !exactFragment.isResumed();
        handleVisibility(fragment, realHidden);
    }

    @Override
    public void addFragmentPauseEvent(Object fragment) {
        TrackLog.logDebug("addFragmentPauseEvent : " + fragment.getClass().getName());
        if (!(fragment instanceof Fragment)) return;
        handleVisibility(fragment, true);
    }

    @Override
    public void addFragmentResumeEvent(Object fragment) {
        TrackLog.logDebug("addFragmentResumeEvent : " + fragment.getClass().getName());
        if (!(fragment instanceof Fragment)) return;
        Fragment exactFragment = (Fragment) fragment;
        // A resumed fragment that is hidden or not user-visible, such as an off-screen pager page,
        // is reported as hidden, not shown.
        boolean hidden = exactFragment.isHidden() || !exactFragment.getUserVisibleHint();
        handleVisibility(fragment, hidden);
    }

    @Override
    public void addFragmentUserVisibleHintEvent(Object fragment, boolean isVisibleToUser) {
        TrackLog.logDebug("addFragmentHiddenChangedEvent : " + fragment.getClass().getName() + "  isVisibleToUser : " + isVisibleToUser);
        if (!(fragment instanceof Fragment)) return;
        Fragment exactFragment = (Fragment) fragment;
        // Uses the passed isVisibleToUser rather than reading the hint back from the fragment.
        boolean hidden = exactFragment.isHidden() || !isVisibleToUser || !exactFragment.isResumed();
        handleVisibility(fragment, hidden);
    }

    @Override
    public void addH5TrackData(Object data) {
        // A Gson round trip turns the web-side object into a TrackEventEntity by matching field
        // names.
        TrackEventEntity trackEventEntity = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), TrackEventEntity.class);
        TrackEventEntity originEntity = getCommonEntity();
        // The identity, device, channel and version fields are overwritten with the native common
        // values, so the web side supplies only the remaining fields.
        trackEventEntity.setUser_id(originEntity.getUser_id());
        trackEventEntity.setMobile(originEntity.getMobile());
        trackEventEntity.setToken(originEntity.getToken());
        trackEventEntity.setChannel_code(originEntity.getChannel_code());
        trackEventEntity.setSub_channel_code(originEntity.getSub_channel_code());
        trackEventEntity.setSystem(originEntity.getSystem());
        trackEventEntity.setApp_version(originEntity.getApp_version());
        trackEventEntity.setNetwork(originEntity.getNetwork());
        trackEventEntity.setOperator(originEntity.getOperator());
        trackEventEntity.setDevice_id(originEntity.getDevice_id());
        trackEventEntity.setDevice_id_type(originEntity.getDevice_id_type());
        trackEventEntity.setOs_type(originEntity.getOs_type());
        trackEventEntity.setEntry_app_gen_no(originEntity.getEntry_app_gen_no());
        trackEventEntity.setAb_test(originEntity.getAb_test());
        // H5 events are saved under the "H5" type, and the native app events below use "app".
        TrackExecutor.getInstance().execute(new EventSaver("H5", trackEventEntity));
    }

    @Override
    public void addLaunchAppEvent() {
        TrackLog.logDebug("addLaunchAppEvent");
        long now = System.currentTimeMillis();

        TrackEventEntity entity = getCommonEntity();
        // Launch is recorded as an instant: start equals end and the duration is 0.
        entity.setStart_time(now);
        entity.setEnd_time(now);
        entity.setDuration(0L);
        entity.setAction_id(ActionID.LAUNCH.getValue());

        TrackExecutor.getInstance().execute(new EventSaver("app", entity));
    }

    @Override
    public void addSpecialEvent(String type) {
        TrackEventEntity entity = getCommonEntity();
        // The caller's type string becomes the action id. Start and end come from two separate
        // clock reads.
        entity.setAction_id(type);
        entity.setStart_time(System.currentTimeMillis());
        entity.setEnd_time(System.currentTimeMillis());
        TrackExecutor.getInstance().execute(new EventSaver("app", entity));
    }

    @Override
    public void addTextChangeEvent(Object source, Object target) {
    }

    @Override
    public void addViewEvent(final String viewId, final String content, final String ext) {
        // Queues a PageEnterTracker with the caller's id, content and ext; no page record is
        // stored here.
        TrackExecutor.getInstance().execute(new PageEnterTracker(viewId, content, ext));
    }

    private TrackEventEntity getCommonEntity() {
        // Each event takes its common fields from the EventSupplier given at construction.
        return eventInfo.createEvent();
    }
}
