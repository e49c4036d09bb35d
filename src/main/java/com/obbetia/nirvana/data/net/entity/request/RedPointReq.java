/*
 * The class neither splits nor joins type; the caller builds the comma-separated string itself.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 查询红点，type 为逗号分隔的 RedPointTypeEnum 值
 */
public class RedPointReq {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
