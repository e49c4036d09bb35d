/*
 * Bundles two parameter sets for Tencent face verification, h5Data and sdkData, each held in a
 * static nested class with plain getters and setters. Either reference may be null when the
 * payload omits it, so read the set the chosen flow needs and check it first. No field carries
 * @SerializedName, so a Gson binding matches JSON keys to the field names exactly.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class TencentFaceVerifyParamsEntity {

    private H5ParamsEntity h5Data;
    private SDKParamsEntity sdkData;

    public H5ParamsEntity getH5Data() {
        return h5Data;
    }

    public SDKParamsEntity getSdkData() {
        return sdkData;
    }

    public void setH5Data(H5ParamsEntity h5Data) {
        this.h5Data = h5Data;
    }

    public void setSdkData(SDKParamsEntity sdkData) {
        this.sdkData = sdkData;
    }

    /**
     * All nine values are Strings held as received. Nothing here builds, checks or changes sign or
     * nonce; they keep whatever the payload supplied.
     */
    public static class H5ParamsEntity {

        private String url;
        private String version;
        private String userId;
        private String orderNo;
        private String sign;
        /**
         * h5faceId keeps a lowercase f, so its accessors are getH5faceId and setH5faceId, and a
         * Gson key would be "h5faceId".
         */
        private String h5faceId;
        private String nonce;
        private String resultType;
        private String webankAppId;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public String getUserId() {
            return userId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSign() {
            return sign;
        }

        public String getH5faceId() {
            return h5faceId;
        }

        public String getNonce() {
            return nonce;
        }

        public String getResultType() {
            return resultType;
        }

        public String getWebankAppId() {
            return webankAppId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setH5faceId(String h5faceId) {
            this.h5faceId = h5faceId;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public void setResultType(String resultType) {
            this.resultType = resultType;
        }

        public void setWebankAppId(String webankAppId) {
            this.webankAppId = webankAppId;
        }
    }

    /**
     * Mixes Strings with four booleans, and a boolean missing from the payload reads false.
     */
    public static class SDKParamsEntity {

        private String licence;
        private String openApiAppVersion;
        private String agreementNo;
        private String idNo;
        private String userName;
        /**
         * appid is all lowercase here, while TencentOcrSdkInitParamEntity uses appId, so the two
         * bind to different JSON keys.
         */
        private String appid;
        /**
         * openApiUserId, openApiNonce and openApiSign form a group separate from the userId, nonce
         * and sign in H5ParamsEntity, and neither class copies values into the other.
         */
        private String openApiUserId;
        private String openApiNonce;
        /**
         * The boolean fields keep the "is" prefix, so their getters are isRecordVideo,
         * isShowFailPage, isShowGuide and isShowSuccessPage, while the setters drop it, as in
         * setRecordVideo. A Gson binding uses the field name, so the JSON key includes "is".
         */
        private boolean isRecordVideo;
        private String idType;
        private boolean isShowFailPage;
        private String openApiSign;
        private boolean isShowGuide;
        private boolean isShowSuccessPage;
        /**
         * clientIp is a plain String with no format check.
         */
        private String clientIp;

        public String getLicence() {
            return licence;
        }

        public String getOpenApiAppVersion() {
            return openApiAppVersion;
        }

        public String getAgreementNo() {
            return agreementNo;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getAppid() {
            return appid;
        }

        public String getOpenApiUserId() {
            return openApiUserId;
        }

        public String getOpenApiNonce() {
            return openApiNonce;
        }

        public boolean isRecordVideo() {
            return isRecordVideo;
        }

        public String getIdType() {
            return idType;
        }

        public boolean isShowFailPage() {
            return isShowFailPage;
        }

        public String getOpenApiSign() {
            return openApiSign;
        }

        public boolean isShowGuide() {
            return isShowGuide;
        }

        public boolean isShowSuccessPage() {
            return isShowSuccessPage;
        }

        public String getClientIp() {
            return clientIp;
        }

        public void setLicence(String licence) {
            this.licence = licence;
        }

        public void setOpenApiAppVersion(String openApiAppVersion) {
            this.openApiAppVersion = openApiAppVersion;
        }

        public void setAgreementNo(String agreementNo) {
            this.agreementNo = agreementNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setOpenApiUserId(String openApiUserId) {
            this.openApiUserId = openApiUserId;
        }

        public void setOpenApiNonce(String openApiNonce) {
            this.openApiNonce = openApiNonce;
        }

        public void setRecordVideo(boolean recordVideo) {
            // The setter assigns the field without "this." because the parameter name recordVideo
            // differs from the field name isRecordVideo. The other three boolean setters follow
            // the same pattern.
            isRecordVideo = recordVideo;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setShowFailPage(boolean showFailPage) {
            isShowFailPage = showFailPage;
        }

        public void setOpenApiSign(String openApiSign) {
            this.openApiSign = openApiSign;
        }

        public void setShowGuide(boolean showGuide) {
            isShowGuide = showGuide;
        }

        public void setShowSuccessPage(boolean showSuccessPage) {
            isShowSuccessPage = showSuccessPage;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }
    }
}
