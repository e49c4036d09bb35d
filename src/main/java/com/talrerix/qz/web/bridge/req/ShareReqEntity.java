package com.talrerix.qz.web.bridge.req;

/**
 * Share request from the page: a web page with title, description and picture, to a WeChat chat
 * (scene 0) or the moments (scene 1).
 */
public class ShareReqEntity {
    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private int scene;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getScene() {
        return scene;
    }
}
