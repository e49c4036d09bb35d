/*
 * Holds one message with its text, a creation time, a read flag, an id and a selection flag, all
 * mutable and Serializable. The getters return the fields as stored.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class MessageBean implements Serializable {

    private String context;
    private long createTime;
    private int isRead;
    /**
     * Unlike the int isRead, this is a boolean and starts false; its getter is isSelectDel and its
     * setter setIsSelectDel.
     */
    private boolean isSelectDel;
    private long mid;

    public MessageBean() {
    }

    public String getContext() {
        return this.context;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public long getMid() {
        return this.mid;
    }

    public boolean isSelectDel() {
        return this.isSelectDel;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsSelectDel(boolean isSelectDel) {
        this.isSelectDel = isSelectDel;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }
}
