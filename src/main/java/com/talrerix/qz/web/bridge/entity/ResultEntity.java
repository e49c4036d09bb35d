/*
 * Response envelope: a CommonEntity of shared parameters, a body of any type, and an error code
 * and message. CommonEntity setters return this so they can chain, for example new
 * CommonEntity().setPid(p).setVersion(v).setOs(o).
 */
package com.talrerix.qz.web.bridge.entity;

public class ResultEntity {

    /**
     * 公参
     */
    private CommonEntity common;
    /**
     * Starts as a bare new Object() rather than null, so getBody() is non-null until setBody is
     * called, possibly with null.
     */
    private Object body = new Object();
    private int errorCode;
    private String errorMsg;

    public Object getBody() {
        return body;
    }

    /**
     * null until setCommon is called; no default CommonEntity is created.
     */
    public CommonEntity getCommon() {
        return common;
    }

    /**
     * Primitive int, so a ResultEntity whose code was never set reports 0.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setCommon(CommonEntity common) {
        this.common = common;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static class CommonEntity {
        /**
         * pid and version start empty and os starts as android. A fresh CommonEntity therefore
         * never returns null from its getters unless a setter is passed null.
         */
        private String pid = "";
        private String version = "";
        private String os = "android";

        public String getOs() {
            return os;
        }

        public String getPid() {
            return pid;
        }

        public String getVersion() {
            return version;
        }

        public CommonEntity setOs(String os) {
            this.os = os;
            return this;
        }

        public CommonEntity setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public CommonEntity setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
