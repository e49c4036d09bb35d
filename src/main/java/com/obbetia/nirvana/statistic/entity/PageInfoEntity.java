/*
 * Holds a page's id, generation number, content and start time as a plain mutable bean. Nothing
 * here validates or derives any value, and each field starts as null or 0.
 */
package com.obbetia.nirvana.statistic.entity;

public class PageInfoEntity {
    private String pageId;
    private String pageGenNo;
    private String content;
    private long startTime;

    public String getContent() {
        return content;
    }

    public String getPageGenNo() {
        return pageGenNo;
    }


    public String getPageId() {
        return pageId;
    }


    public long getStartTime() {
        return startTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPageGenNo(String pageGenNo) {
        this.pageGenNo = pageGenNo;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
