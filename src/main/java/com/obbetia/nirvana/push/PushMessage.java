/*
 * Holds the text content of one push message or notification.
 */
package com.obbetia.nirvana.push;

public class PushMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
