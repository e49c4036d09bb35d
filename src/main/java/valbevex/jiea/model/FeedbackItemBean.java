package valbevex.jiea.model;

import java.io.Serializable;

public class FeedbackItemBean implements Serializable {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
