/*
 * Pairs a type code with a message id; type is taken and set as an int but stored and returned as
 * a long.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class MessageEvent implements Serializable {
    private long type;
    private long mid;

    public MessageEvent(int type, long messageId) {
        this.type = type;
        this.mid = messageId;
    }

    public long getMid() {
        return this.mid;
    }

    public long getType() {
        return this.type;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
