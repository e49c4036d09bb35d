/*
 * Holds one notice with a title, text, creation time, read flag and id, plus two int positions,
 * dataPosition and sectionPosition. The bean never computes these positions itself; callers set
 * them. The class is Serializable.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    private String context;
    private long createTime;
    /**
     * Both positions default to 0, so a bean whose positions were never set reads as being in the
     * first slot.
     */
    private int dataPosition;
    private int isRead;
    private long mid;
    private int sectionPosition;
    private String title;

    public NoticeBean() {
    }

    public String getContext() {
        return this.context;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getDataPosition() {
        return this.dataPosition;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public long getMid() {
        return this.mid;
    }

    public int getSectionPosition() {
        return this.sectionPosition;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public void setSectionPosition(int sectionPosition) {
        this.sectionPosition = sectionPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
