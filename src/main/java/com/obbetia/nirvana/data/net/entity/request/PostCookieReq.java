/*
 * Packages a page's cookies with context strings: os, current URL, credit code, sub-code and
 * success URL. The cookies are a list of nested name/value CookieEntity pairs, and the list setter
 * stores the caller's list itself, so edits made afterwards show through.
 */
package com.obbetia.nirvana.data.net.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交cookie请求对象
 */
public class PostCookieReq {
  private String os;
  private String currentUrl;
  private String creditCode;
  /**
   * Gson reads and writes this field under the JSON name subitemCode, not subCode, so renaming the
   * Java field does not change the wire name.
   */
  @SerializedName("subitemCode")
  private String subCode;
  private String successUrl;
  private List<CookieEntity> cookieList;


  public List<CookieEntity> getCookieList() {
    return cookieList;
  }

  public String getCreditCode() {
    return creditCode;
  }

  public String getCurrentUrl() {
    return currentUrl;
  }

  public String getOs() {
    return os;
  }

  public String getSubCode() {
    return subCode;
  }

  public String getSuccessUrl() {
    return successUrl;
  }

  public void setCookieList(List<CookieEntity> cookieList) {
    this.cookieList = cookieList;
  }

  public void setCreditCode(String creditCode) {
    this.creditCode = creditCode;
  }

  public void setCurrentUrl(String currentUrl) {
    this.currentUrl = currentUrl;
  }

  public void setOs(String os) {
    this.os = os;
  }

  public void setSubCode(String subCode) {
    this.subCode = subCode;
  }

  public void setSuccessUrl(String successUrl) {
    this.successUrl = successUrl;
  }

  /**
   * Static nested class holding one cookie as a name string and a value string.
   */
  public static class CookieEntity {
    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}
