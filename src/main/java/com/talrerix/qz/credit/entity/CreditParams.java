/*
 * Mutable holder for a credit item's parameters (code, subCode, cookie clear mode, params type,
 * success URL list and clear list), each read and written by a plain getter and setter with no
 * checks.
 */
package com.talrerix.qz.credit.entity;

import java.util.List;

public class CreditParams {

    private String code;
    private String subCode;
    /**
     * The ints default to 0 and the lists to null until they are set.
     */
    private int cookieClearMode;
    private int paramsType;
    /**
     * Its setter stores the given list reference as it is, so changes the caller makes later show
     * through the getter.
     */
    private List<String> successUrlList;
    private List<String> clearList;

    public List<String> getClearList() {
        return clearList;
    }

    public void setClearList(List<String> clearList) {
        this.clearList = clearList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public int getCookieClearMode() {
        return cookieClearMode;
    }

    public void setCookieClearMode(int cookieClearMode) {
        this.cookieClearMode = cookieClearMode;
    }

    public int getParamsType() {
        return paramsType;
    }

    public void setParamsType(int paramsType) {
        this.paramsType = paramsType;
    }

    public List<String> getSuccessUrlList() {
        return successUrlList;
    }

    public void setSuccessUrlList(List<String> successUrlList) {
        this.successUrlList = successUrlList;
    }
}
