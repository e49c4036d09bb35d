/*
 * Holds a list of contacts plus a mode flag. Each nested ContactItem pairs one full name with a
 * list of phone numbers, so a single entry can carry several numbers.
 */
package com.talrerix.qz.web.bridge.entity;

import java.util.List;

public class ContactEntity {

    /**
     * null until setContactList is called. The getter returns this same list reference, not a
     * copy, so edits through it change this object.
     */
    private List<ContactItem> contactList;

    /**
     * 0:普通模式，1:安全模式
     */
    private Integer mode;

    public static class ContactItem {
        private String fullName;
        private List<String> phoneNumList;

        public String getFullName() {
            return fullName;
        }

        public List<String> getPhoneNumList() {
            return phoneNumList;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setPhoneNumList(List<String> phoneNumList) {
            this.phoneNumList = phoneNumList;
        }
    }

    public List<ContactItem> getContactList() {
        return contactList;
    }

    /**
     * Boxed Integer, so a payload without a mode leaves this null rather than 0; check before
     * unboxing.
     */
    public Integer getMode() {
        return mode;
    }

    public void setContactList(List<ContactItem> contactList) {
        this.contactList = contactList;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }
}
