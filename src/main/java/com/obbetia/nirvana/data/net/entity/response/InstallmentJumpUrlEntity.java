/*
 * Data holder for a jump target: a url, the name of the next flow node, and a canJump flag, all
 * stored and returned unchanged.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 分期跳转URL实体类
 */

public class InstallmentJumpUrlEntity {

    private String url;
    private String nextFlowNode;
    /**
     * Primitive, so a response that omits canJump reads as false, meaning no jump.
     */
    private boolean canJump;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNextFlowNode() {
        return nextFlowNode;
    }

    public void setNextFlowNode(String nextFlowNode) {
        this.nextFlowNode = nextFlowNode;
    }

    public boolean isCanJump() {
        return canJump;
    }

    public void setCanJump(boolean canJump) {
        this.canJump = canJump;
    }
}
