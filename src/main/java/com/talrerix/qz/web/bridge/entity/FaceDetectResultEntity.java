/*
 * Wraps one face-detection response. The outer class holds only a FaceDetectInfoEntity. That
 * nested class carries the face capture as base64 text, an error code and description, the channel
 * and action type as plain Strings, and an untyped result. Nothing here checks that the error
 * fields and the result agree.
 */
package com.talrerix.qz.web.bridge.entity;

public class FaceDetectResultEntity {


    /** 识别结果   */
    private FaceDetectInfoEntity faceDetectResponseInfo;


    /**
     * null until setFaceDetectResponseInfo is called, so check it before reading nested fields.
     */
    public FaceDetectInfoEntity getFaceDetectResponseInfo() {
        return faceDetectResponseInfo;
    }

    public void setFaceDetectResponseInfo(FaceDetectInfoEntity faceDetectResponseInfo) {
        this.faceDetectResponseInfo = faceDetectResponseInfo;
    }

    /**
     * Static nested class, so it can be built and filled without any outer FaceDetectResultEntity
     * instance.
     */
    public static class FaceDetectInfoEntity {

        /**
         * 截图的人脸图片base64
         */
        private String base64Image;

        /** 通用错误码 */
        private Integer errCode;

        /**
         * 错误描述
         **/
        private String errStr;

        /**
         * 人脸识别渠道
         * TENCENT_IDENTITY；腾讯 YITU_IDENTITY；亿图
         */
        private String faceIdentityChannel;

        /**
         * 人脸识别类型
         * FLOW_LEFT_TO_RIGHT,眨眨眼；动作类型；FLOW_SMILE,张张嘴；动作类型
         */
        private String faceIdentityType;

        /**
         *  返回的数据会随着回调方法的变化而变化
         * 请见人脸识别模块回调
        */
        private Object result;

        public String getBase64Image() {
            return base64Image;
        }

        /**
         * Boxed Integer: this is null when no code was set, which differs from an explicit 0.
         */
        public Integer getErrCode() {
            return errCode;
        }

        public String getErrStr() {
            return errStr;
        }

        /**
         * Stored as free text. The setter accepts any String, so comparisons against the channel
         * names in the field note must match exactly.
         */
        public String getFaceIdentityChannel() {
            return faceIdentityChannel;
        }

        public String getFaceIdentityType() {
            return faceIdentityType;
        }

        /**
         * Typed as Object, so callers must check the runtime type with instanceof before casting.
         */
        public Object getResult() {
            return result;
        }

        public void setBase64Image(String base64Image) {
            this.base64Image = base64Image;
        }

        public void setErrCode(Integer errCode) {
            this.errCode = errCode;
        }

        public void setErrStr(String errStr) {
            this.errStr = errStr;
        }

        public void setFaceIdentityChannel(String faceIdentityChannel) {
            this.faceIdentityChannel = faceIdentityChannel;
        }

        public void setFaceIdentityType(String faceIdentityType) {
            this.faceIdentityType = faceIdentityType;
        }

        public void setResult(Object result) {
            this.result = result;
        }

    }
}
