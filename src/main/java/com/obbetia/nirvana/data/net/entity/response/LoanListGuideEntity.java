/*
 * Response bean of four Strings: a link url, an image url, description text and button text, each
 * null until set.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 借款列表引导
 */
public class LoanListGuideEntity {

    private String url;
    /**
     * imageUrl and url are separate fields; neither is derived from the other, and nothing here
     * checks their form.
     */
    private String imageUrl;
    private String description;
    private String buttonText;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
