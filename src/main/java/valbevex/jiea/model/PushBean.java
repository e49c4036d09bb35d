/*
 * Serializable push message holding content, title, message id, type and a mobile-unverified flag,
 * with plain getters and setters.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class PushBean implements Serializable {
    private String content;
    /**
     * The accessors are named mobileUnverified, but default Java serialization records this field
     * as IsMobileUnverified, so renaming it changes the serialized form.
     */
    private boolean IsMobileUnverified;
    private long msgId;
    private String title;
    private int type;

    public String getContent() {
        return content;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isMobileUnverified() {
        return IsMobileUnverified;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMobileUnverified(boolean mobileUnverified) {
        IsMobileUnverified = mobileUnverified;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
