/*
 * Two-field request body; id is a String that no setter checks.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 更新推送消息状态：id 为消息 id，status 见 PushStatusEnum
 */
public class UpdatePushStatusReq {

    private String id;
    /**
     * An int, so a request whose setStatus is never called carries 0.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
