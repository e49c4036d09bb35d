/*
 * Holds an image URL, a link URL and a title as plain strings. Each getter returns what the
 * matching setter stored, or null before it is set, and the class is Serializable.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class LaunchBean implements Serializable {

    private String imgUrl;
    private String linkUrl;
    private String title;

    public LaunchBean() {
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
