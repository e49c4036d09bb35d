/*
 * Response bean; version is a String, null until set.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 隐私协议状态，status 为 0 时需要展示 version 对应的协议
 */
public class PrivacyAgreementEntity {

    /**
     * An int, so a new instance reads 0, the value the class comment ties to showing the
     * agreement.
     */
    private int status;
    private String version;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
