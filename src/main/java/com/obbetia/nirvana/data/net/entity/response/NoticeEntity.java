/*
 * Carries one notice as four String fields, each bound by Gson's @SerializedName to a JSON key
 * equal to its field name, so a Java rename keeps the wire key. There is no logic, and each getter
 * returns the stored value, which is null if the key was absent.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

public class NoticeEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("noticeAbstract")
    private String noticeAbstract;
    @SerializedName("noticeContent")
    private String noticeContent;
    @SerializedName("noticeTitle")
    private String noticeTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoticeAbstract() {
        return noticeAbstract;
    }

    public void setNoticeAbstract(String noticeAbstract) {
        this.noticeAbstract = noticeAbstract;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }
}
