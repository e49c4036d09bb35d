/*
 * Carries mode, phase and a uid string. mode is a boxed Integer, so unlike a primitive it stays
 * null when it is never set, and the same holds for both strings.
 */
package com.talrerix.qz.web.bridge.req;

public class GetCallRecordReqEntity {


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
