/*
 * Gson maps the "user" key of a user-info reply onto UserEntity, which holds identity and contact
 * fields as Strings. Several of these come in both a plain and a masked form: idNo and idNoMask,
 * mobile and mobileMask, and realName and realNameMask. Nothing here derives a masked value from
 * its plain one, so each pair holds whatever the server sent, and the two can disagree.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {
    @SerializedName("user")
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * A static nested class, so Gson and callers can create it without an enclosing
     * UserInfoResponse.
     */
    public static class UserEntity {
        @SerializedName("coreCustomerId")
        private String coreCustomerId;
        /**
         * createTime is a String here, while RepayDetailResponse.Withdraw keeps its createTime as
         * a long.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("email")
        private String email;
        @SerializedName("idNo")
        private String idNo;
        @SerializedName("idNoMask")
        private String idNoMask;
        /**
         * isId5 is a String, not a boolean, so it is compared as text.
         */
        @SerializedName("isId5")
        private String isId5;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("mobileMask")
        private String mobileMask;
        @SerializedName("realName")
        private String realName;
        @SerializedName("realNameMask")
        private String realNameMask;
        private String userId;

        public String getCoreCustomerId() {
            return coreCustomerId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getIdNoMask() {
            return idNoMask;
        }

        public String getIsId5() {
            return isId5;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobileMask() {
            return mobileMask;
        }

        public String getRealName() {
            return realName;
        }

        public String getRealNameMask() {
            return realNameMask;
        }

        public String getUserId() {
            return userId;
        }

        public void setCoreCustomerId(String coreCustomerId) {
            this.coreCustomerId = coreCustomerId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdNoMask(String idNoMask) {
            this.idNoMask = idNoMask;
        }

        public void setIsId5(String isId5) {
            this.isId5 = isId5;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMobileMask(String mobileMask) {
            this.mobileMask = mobileMask;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRealNameMask(String realNameMask) {
            this.realNameMask = realNameMask;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
