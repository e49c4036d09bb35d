/*
 * Holds the same mode, phase and uid trio as the call-record and SMS requests. All three fields
 * are references and default to null until their setters are called.
 */
package com.talrerix.qz.web.bridge.req;

public class GetContactsReqEntity {


    private Integer mode;
    private String phase;
    /**
     * uid : xxxxxx         /h5流程起点时获取的uid
     */

    private String uid;


    public Integer getMode() {
        return mode;
    }

    public String getPhase() {
        return phase;
    }

    public String getUid() {
        return uid;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
