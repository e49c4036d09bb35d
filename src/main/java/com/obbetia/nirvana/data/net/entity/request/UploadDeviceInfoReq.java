/*
 * Request body for uploading device information: a list of installed-app entries, each with appId,
 * name and version, plus channel code, device state and phase strings. Callers fill it through
 * setters; nothing is validated, so any field left unset reads back null.
 */
package com.obbetia.nirvana.data.net.entity.request;

import java.util.List;

/**
 * @ClassName UploadDeviceInfoReq
 * @Des 上传设备信息req
 */

public class UploadDeviceInfoReq {

    /**
     * appList : [{"appId":"string","name":"string","version":"string"}]
     * channelCode : string
     * deviceState : string
     * phase : string
     */

    private List<AppInfoEntity> appList;
    /**
     * channelCode is a String even though it carries a number, so comparisons against it must be
     * string-based, for example "0" rather than 0.
     */
    private String channelCode;//2.0渠道号（官方包是0，其他的渠道取大于0的数字）
    private String deviceState;
    private String phase;

    /**
     * Returns the list reference given to setAppList, not a copy, so later changes to that list
     * show up in this request.
     */
    public List<AppInfoEntity> getAppList() {
        return appList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public String getPhase() {
        return phase;
    }

    public void setAppList(List<AppInfoEntity> appList) {
        this.appList = appList;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    /**
     * One installed-app entry inside appList; every property is a free-form string.
     */
    public static class AppInfoEntity {
        /**
         * appId : string
         * name : string
         * version : string
         */

        private String appId;
        private String name;
        private String version;

        public String getAppId() {
            return appId;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
