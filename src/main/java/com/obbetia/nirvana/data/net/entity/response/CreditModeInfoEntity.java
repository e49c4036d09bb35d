/*
 * Holds two integer codes, creditMode and needSdk; both are boxed, so an unset value reads null
 * and must be checked before comparing with == or unboxing.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * @ClassName CreditModeInfoEntity
 */

public class CreditModeInfoEntity {

    /**
     * creditMode : 1
     * needSdk : 0
     */

    private Integer creditMode;//1:分润模式 2:封包模式
    private Integer needSdk;//1:需要 2:不需要

    public Integer getCreditMode() {
        return creditMode;
    }

    public Integer getNeedSdk() {
        return needSdk;
    }

    public void setCreditMode(Integer creditMode) {
        this.creditMode = creditMode;
    }

    public void setNeedSdk(Integer needSdk) {
        this.needSdk = needSdk;
    }
}
