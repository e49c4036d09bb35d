/*
 * Response bean holding config text, an update flag and an int version.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 埋点配置：update 为 true 时 value 为新配置，version 为其版本
 */
public class StatisticConfigResponse {

    private String value;
    /**
     * Primitive fields: update reads false and version reads 0 on a new instance.
     */
    private boolean update;
    /**
     * An int, so versions compare numerically; for example, 3 is above 2.
     */
    private int version;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
