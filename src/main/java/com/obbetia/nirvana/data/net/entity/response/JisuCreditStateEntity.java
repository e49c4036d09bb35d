/*
 * Data holder for the Jisu credit state. It holds display texts for the limits, total and used
 * limits as strings, a boxed status, withdraw-button text and an enable flag, and a RouterInfo. No
 * value is derived here: the remaining limit, for example, is not computed from totalLimit and
 * usedLimit, so any such figure has to be parsed and calculated by the caller.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class JisuCreditStateEntity {

    private String displayLimit;
    private String mainLimitText;
    /**
     * Boxed Integer, so an unset status is null rather than 0; unboxing it without a null check
     * will fail.
     */
    private Integer status;
    /**
     * Kept as text, so with totalLimit "10,000" and usedLimit "2,500" a caller must strip the
     * separators before subtracting to get 7500.
     */
    private String totalLimit;
    private String usedLimit;
    private String limitText;
    private String withdrawBtnText;
    /**
     * Integer rather than Boolean, so enabled versus disabled is encoded by its numeric value, and
     * null is a possible third state.
     */
    private Integer withdrawBtnEnable;
    /**
     * Same RouterInfo type used by the home status, tip and loan-item entities.
     */
    private RouterInfo routerInfo;

    public String getDisplayLimit() {
        return displayLimit;
    }

    public void setDisplayLimit(String displayLimit) {
        this.displayLimit = displayLimit;
    }

    public String getMainLimitText() {
        return mainLimitText;
    }

    public void setMainLimitText(String mainLimitText) {
        this.mainLimitText = mainLimitText;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(String totalLimit) {
        this.totalLimit = totalLimit;
    }

    public String getUsedLimit() {
        return usedLimit;
    }

    public void setUsedLimit(String usedLimit) {
        this.usedLimit = usedLimit;
    }

    public String getLimitText() {
        return limitText;
    }

    public void setLimitText(String limitText) {
        this.limitText = limitText;
    }

    public String getWithdrawBtnText() {
        return withdrawBtnText;
    }

    public void setWithdrawBtnText(String withdrawBtnText) {
        this.withdrawBtnText = withdrawBtnText;
    }

    public Integer getWithdrawBtnEnable() {
        return withdrawBtnEnable;
    }

    public void setWithdrawBtnEnable(Integer withdrawBtnEnable) {
        this.withdrawBtnEnable = withdrawBtnEnable;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }

}
