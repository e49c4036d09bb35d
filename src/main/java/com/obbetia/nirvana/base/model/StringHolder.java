package com.obbetia.nirvana.base.model;

/**
 * Event carrying one string, such as the code of a WeChat authorisation.
 */
public class StringHolder {
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
