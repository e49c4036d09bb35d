/*
 * Carries an ID-card OCR response. It holds a String error code and message, plus a nested data
 * object with the text read from the card, base64 full images of each side, per-side quality
 * warnings, which side was read, and the service's order number. Every field is a plain getter and
 * setter pair. No value is parsed, validated or cross-checked, so callers interpret the text
 * themselves.
 */
package com.talrerix.qz.web.bridge.entity;

public class TencentOcrResultEntity {
    /**
     * null until setBody is called. Nothing here ties its presence to the error code.
     */
    private TencentOcrResultData body;

    /**
     * 错误码："Success" 为正常
     */
    private String errorCode;

    /**
     * 错误码描述信息
     */
    private String errorMsg;

    public TencentOcrResultData getBody() {
        return body;
    }

    /**
     * A String, not a number, so test it with equals("Success") as the field note describes; ==
     * compares references and can fail on equal text.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setBody(TencentOcrResultData body) {
        this.body = body;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Static nested class, so it can be built independently of the outer response object.
     */
    public static class TencentOcrResultData {
        /**
         * 身份证地址信息
         */
        private String address;
        /**
         * 身份证签发机关
         */
        private String authority;
        /**
         * 背面全图base64编码
         */
        private String backFullImgBase64;
        /**
         * 背面照质量告警
         */
        private String backWarning;
        /**
         * 身份证出生日期
         */
        private String birth;
        /**
         * 正面全图base64编码
         */
        private String frontFullImgBase64;
        /**
         * 正面照质量告警
         */
        private String frontWarning;
        /**
         * 照片是哪一面：0 fail, 1 front, 2 back
         */
        private int idCardSide;
        /**
         * 身份证号码
         */
        private String idcard;
        /**
         * 身份证姓名
         */
        private String name;
        /**
         * 身份证民族
         */
        private String nation;
        /**
         * 腾讯 OCR 订单号
         */
        private String orderNo;
        /**
         * 身份证性别
         */
        private String sex;
        /**
         * 小照基本信息
         */
        private String sign;
        /**
         * 身份证有效期
         */
        private String validDate;

        public String getAddress() {
            return address;
        }

        public String getAuthority() {
            return authority;
        }

        /**
         * Holds a whole image as base64 text, which can be large, and it stays in memory as long
         * as this object does.
         */
        public String getBackFullImgBase64() {
            return backFullImgBase64;
        }

        public String getBackWarning() {
            return backWarning;
        }

        /**
         * Kept as the text read from the card. It is not parsed into a date, and the setter
         * accepts any String.
         */
        public String getBirth() {
            return birth;
        }

        public String getFrontFullImgBase64() {
            return frontFullImgBase64;
        }

        public String getFrontWarning() {
            return frontWarning;
        }

        /**
         * Primitive int defaulting to 0, which the field note maps to fail. A data object whose
         * side was never set therefore reads as a failed detection.
         */
        public int getIdCardSide() {
            return idCardSide;
        }

        /**
         * Plain String with no length or checksum validation in its setter.
         */
        public String getIdcard() {
            return idcard;
        }

        public String getName() {
            return name;
        }

        public String getNation() {
            return nation;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Stored as raw text, so any range or expiry comparison needs the caller to parse it
         * first.
         */
        public String getValidDate() {
            return validDate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public void setBackFullImgBase64(String backFullImgBase64) {
            this.backFullImgBase64 = backFullImgBase64;
        }

        public void setBackWarning(String backWarning) {
            this.backWarning = backWarning;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setFrontFullImgBase64(String frontFullImgBase64) {
            this.frontFullImgBase64 = frontFullImgBase64;
        }

        public void setFrontWarning(String frontWarning) {
            this.frontWarning = frontWarning;
        }

        public void setIdCardSide(int idCardSide) {
            this.idCardSide = idCardSide;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
