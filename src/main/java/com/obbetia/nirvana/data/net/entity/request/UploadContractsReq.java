/*
 * Carries a phase string and a list of contacts, where each contact is a full name with its own
 * list of phone numbers, so one person can have several numbers. Both list setters keep the
 * caller's list rather than a copy.
 */
package com.obbetia.nirvana.data.net.entity.request;

import java.util.List;

/**
 * 上传通讯录的请求类
 */

public class UploadContractsReq {
  private String phase;
  private List<ContactsInfoEntity> contactsInfo;

  public List<ContactsInfoEntity> getContactsInfo() {
    return contactsInfo;
  }

  public String getPhase() {
    return phase;
  }

  public void setContactsInfo(List<ContactsInfoEntity> contactsInfo) {
    this.contactsInfo = contactsInfo;
  }

  public void setPhase(String phase) {
    this.phase = phase;
  }


  /**
   * Static nested class, so entries can be built without an enclosing request.
   */
  public static class ContactsInfoEntity {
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



}
