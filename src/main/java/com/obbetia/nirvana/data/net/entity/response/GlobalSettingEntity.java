/*
 * One key/value pair of settings, both Strings; a numeric or boolean setting must be parsed from
 * value by the reader.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 全局配置项
 */
public class GlobalSettingEntity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
