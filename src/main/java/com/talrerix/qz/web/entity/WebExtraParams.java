package com.talrerix.qz.web.entity;

import java.util.List;

/**
 * Plain bean with no defaults: the list and string fields stay null and the int fields stay 0
 * until their setters run.
 */
public class WebExtraParams {
    private List<String> clearList;
    private String code;
    private int cookieClearMode;
    private String injectCode;
    private int paramsType;
    private String subCode;
    private List<String> successUrlList;

    /**
     * Getters return the stored list itself, so changes a caller makes to it show up here too.
     */
    public List<String> getClearList() {
        return this.clearList;
    }

    public String getCode() {
        return this.code;
    }

    public int getCookieClearMode() {
        return this.cookieClearMode;
    }

    public String getInjectCode() {
        return this.injectCode;
    }

    public int getParamsType() {
        return this.paramsType;
    }

    public String getSubCode() {
        return this.subCode;
    }

    public List<String> getSuccessUrlList() {
        return this.successUrlList;
    }

    public void setClearList(List<String> clearList) {
        this.clearList = clearList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCookieClearMode(int cookieClearMode) {
        this.cookieClearMode = cookieClearMode;
    }

    public void setInjectCode(String injectCode) {
        this.injectCode = injectCode;
    }

    public void setParamsType(int paramsType) {
        this.paramsType = paramsType;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public void setSuccessUrlList(List<String> successUrlList) {
        this.successUrlList = successUrlList;
    }
}
