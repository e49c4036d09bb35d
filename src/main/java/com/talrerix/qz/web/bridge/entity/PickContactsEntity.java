/*
 * Result of picking one contact. The outer class wraps a single ContactInfo, which carries an
 * error code, the contact's name, all of its numbers, and the one number chosen.
 */
package com.talrerix.qz.web.bridge.entity;

import java.util.List;

public class PickContactsEntity {

    private ContactInfo contactInfo;

    /**
     * null until setContactInfo is called.
     */
    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public static class ContactInfo {
        private int errorCode;
        private String fullName;
        private List<String> phoneNumList;
        private String pickedPhoneNum;

        /**
         * Primitive int, so an unset ContactInfo reports 0.
         */
        public int getErrorCode() {
            return errorCode;
        }

        public String getFullName() {
            return fullName;
        }

        public List<String> getPhoneNumList() {
            return phoneNumList;
        }

        /**
         * Stored separately from phoneNumList. Nothing here checks that the picked number is one
         * of the listed numbers.
         */
        public String getPickedPhoneNum() {
            return pickedPhoneNum;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setPhoneNumList(List<String> phoneNumList) {
            this.phoneNumList = phoneNumList;
        }

        public void setPickedPhoneNum(String pickedPhoneNum) {
            this.pickedPhoneNum = pickedPhoneNum;
        }
    }
}
