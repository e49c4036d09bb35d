/*
 * Mutable RequestInfo filled through its setters; each field stays null until it is set.
 */
package com.obbetia.nirvana.data.net;

/**
 * Plain RequestInfo.
 */
public class RequestInfoImpl implements RequestInfo {
    /**
     * All three fields are Strings, so the Serializable contract of RequestInfo holds with no
     * custom serialization code.
     */
    private String source;
    private String signature;
    private String params;

    @Override
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
