package com.obbetia.nirvana.base.model;

/**
 * Event with a status, title, description, url and an extra object; the face identity screens
 * post their result in it.
 */
public class DataItem {
    private int status;
    private String title;
    private String desc;
    private String url;
    private Object extra;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
