/*
 * Plain request body holding a device fingerprint, a phase and a numeric type; setters store
 * values unchecked and getters return them as stored.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * @ClassName UploadDeviceFingerprintReq
 * @Des 上传设备指纹req
 */

public class UploadDeviceFingerprintReq {

    /**
     * fingerprint : string
     * phase : string
     * type : 0
     */

    private String fingerprint;//设备指纹
    private String phase;//context.Phase
    /**
     * Boxed Integer, so type reads back null rather than 0 until setType is called.
     */
    private Integer type;

    public String getFingerprint() {
        return fingerprint;
    }

    public String getPhase() {
        return phase;
    }

    public Integer getType() {
        return type;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
