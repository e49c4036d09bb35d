/*
 * Holds a view's id, button generation number, content and start time as a plain mutable bean.
 * Values are stored and returned unchanged, and each is null or 0 until set.
 */
package com.obbetia.nirvana.statistic.entity;

public class ViewInfoEntity {
    private String viewId;
    private String buttonGenNo;
    private long startTime;
    private String content;

    public String getButtonGenNo() {
        return buttonGenNo;
    }
    public String getContent() {
        return content;
    }
    /**
     * startTime is 0 until setStartTime is called.
     */
    public long getStartTime() {
        return startTime;
    }

    public String getViewId() {
        return viewId;
    }

    public void setButtonGenNo(String buttonGenNo) {
        this.buttonGenNo = buttonGenNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
