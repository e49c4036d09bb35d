/*
 * Wraps one list of string ids. The getter returns the stored list itself, which is null until
 * set.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;

/**
 * 红点Entity
 */
public class RedPointEntity {

    private List<String> redPointId;

    public List<String> getRedPointId() {
        return redPointId;
    }

    public void setRedPointId(List<String> redPointId) {
        this.redPointId = redPointId;
    }
}
