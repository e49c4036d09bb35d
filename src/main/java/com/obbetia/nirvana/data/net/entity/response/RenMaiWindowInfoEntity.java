/*
 * Response bean with a boolean flag and two Strings, text and url; flag reads false on a new
 * instance and the Strings stay null until set.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 人脉浮窗信息
 */
public class RenMaiWindowInfoEntity {

    private boolean flag;
    private String text;
    private String url;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
