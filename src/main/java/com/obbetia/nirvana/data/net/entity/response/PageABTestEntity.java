/*
 * Response bean pairing a code with a flag, both Strings; flag is text, not a boolean, so readers
 * compare its value.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 页面 AB 测试
 */
public class PageABTestEntity {

    private String code;
    private String flag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
