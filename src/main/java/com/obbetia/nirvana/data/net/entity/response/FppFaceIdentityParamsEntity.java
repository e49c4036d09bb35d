/*
 * Holder for two parameter groups, h5Data and sdkData, declared without serialization annotations,
 * so under default field-name mapping the JSON keys must match these field names exactly.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class FppFaceIdentityParamsEntity {

    private H5ParamsEntity h5Data;
    private SDKParamsEntity sdkData;

    public H5ParamsEntity getH5Data() {
        return h5Data;
    }

    public void setH5Data(H5ParamsEntity h5Data) {
        this.h5Data = h5Data;
    }

    public SDKParamsEntity getSdkData() {
        return sdkData;
    }

    public void setSdkData(SDKParamsEntity sdkData) {
        this.sdkData = sdkData;
    }

    /**
     * Declares no fields, so an h5Data object in the input yields an empty instance and none of
     * its content is kept.
     */
    public static class H5ParamsEntity {

    }


    public static class SDKParamsEntity {

        /**
         * The only value either group carries; it is null until set or mapped.
         */
        private String bizToken;


        public String getBizToken() {
            return bizToken;
        }

        public void setBizToken(String bizToken) {
            this.bizToken = bizToken;
        }


    }
}
