/*
 * Collects the fields of a one-tap login request: channel and sub-channel codes, medium, package
 * and register types, pid with its type, us, a usage number and a nested FlashData that holds a
 * token. All members are independent getter/setter pairs; nothing is validated, defaulted or
 * derived, so every field is null until set.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 闪验一键登录请求类
 */

public class LoginByFlashReq {
  private String loginChannelCode;
  private String mediumType;
  private String packageType;
  private String pid;
  private String pidType;
  private String registerType;
  private String subChannelCode;
  private String us;
  /**
   * Boxed Integer rather than int, so an unset usage stays null instead of becoming 0.
   */
  private Integer usage;
  /**
   * The setter stores the given FlashData reference as is, so later changes to that object show
   * through this request.
   */
  private FlashData flashData;

  public FlashData getFlashData() {
    return flashData;
  }

  public String getLoginChannelCode() {
    return loginChannelCode;
  }

  public String getMediumType() {
    return mediumType;
  }

  public String getPackageType() {
    return packageType;
  }

  public String getPid() {
    return pid;
  }

  public String getPidType() {
    return pidType;
  }

  public String getRegisterType() {
    return registerType;
  }

  public String getSubChannelCode() {
    return subChannelCode;
  }

  public String getUs() {
    return us;
  }

  public Integer getUsage() {
    return usage;
  }

  public void setFlashData(FlashData flashData) {
    this.flashData = flashData;
  }

  public void setLoginChannelCode(String loginChannelCode) {
    this.loginChannelCode = loginChannelCode;
  }

  public void setMediumType(String mediumType) {
    this.mediumType = mediumType;
  }

  public void setPackageType(String packageType) {
    this.packageType = packageType;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setPidType(String pidType) {
    this.pidType = pidType;
  }

  public void setRegisterType(String registerType) {
    this.registerType = registerType;
  }

  public void setSubChannelCode(String subChannelCode) {
    this.subChannelCode = subChannelCode;
  }

  public void setUs(String us) {
    this.us = us;
  }

  public void setUsage(Integer usage) {
    this.usage = usage;
  }

  /**
   * Static nested class, so it can be created without an enclosing LoginByFlashReq instance.
   */
  public static class FlashData {
    private String token;

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }
  }
}
