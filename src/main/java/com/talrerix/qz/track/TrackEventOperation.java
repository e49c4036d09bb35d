package com.talrerix.qz.track;

/**
 * What the tracking front hands on: page, fragment, dialog, click, focus and other events.
 * Targets are passed as Object; the implementation decides which types it tracks.
 */
public interface TrackEventOperation {

    void addActivityPauseEvent(Object target);

    void addActivityResumeEvent(Object target);

    void addClickEvent(Object view);

    void addClickEvent(String src, String dest);

    void addDialogHiddenEvent(String dialogClzName, String content);

    void addDialogShowEvent(String dialogClzName, String content);

    void addFocusChangeEvent(Object view, boolean hasFocus);

    void addFragmentHiddenChangedEvent(Object fragment, boolean hidden);

    void addFragmentPauseEvent(Object fragment);

    void addFragmentResumeEvent(Object fragment);

    void addFragmentUserVisibleHintEvent(Object fragment, boolean isVisibleToUser);

    void addH5TrackData(Object data);

    void addLaunchAppEvent();

    void addSpecialEvent(String type);

    void addTextChangeEvent(Object source, Object target);

    void addViewEvent(String viewId, String content, String ext);
}
