/*
 * Gathers the fields of a login request built around a mobile number and a verification code,
 * along with activity and invitation codes, channel and sub-channel codes, medium, package, pid
 * and register types, an openid, a third-party account source and type, us and a usage number. It
 * shares its channel, type, pid, us and usage fields with LoginByFlashReq but adds the
 * verification, invitation and third-party ones. Every member is a plain getter/setter pair, so
 * all fields start null and are stored unchanged.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 登录请求类
 */

public class LoginBySmsReq {

  /**
   * Optional fields such as this one are simply left null when unused; nothing here checks which
   * combination is set.
   */
  private String activityId;
  private String invitationCode;
  private String loginChannelCode;
  private String mediumType;
  private String mobile;
  private String openid;
  private String packageType;
  private String pid;
  private String pidType;
  private String registerType;
  private String subChannelCode;
  /**
   * Paired with thirdAccountType, yet nothing in this class requires both to be set together.
   */
  private String thirdAccountSource;
  private String thirdAccountType;
  private String us;
  /**
   * Boxed Integer, so an unset usage is null rather than 0.
   */
  private Integer usage;
  /**
   * Stored exactly as given; no length or format check happens here.
   */
  private String verificationCode;

  public String getActivityId() {
    return activityId;
  }

  public String getInvitationCode() {
    return invitationCode;
  }

  public String getLoginChannelCode() {
    return loginChannelCode;
  }

  public String getMediumType() {
    return mediumType;
  }

  public String getMobile() {
    return mobile;
  }

  public String getOpenid() {
    return openid;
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

  public String getThirdAccountSource() {
    return thirdAccountSource;
  }

  public String getThirdAccountType() {
    return thirdAccountType;
  }

  public String getUs() {
    return us;
  }

  public Integer getUsage() {
    return usage;
  }

  public String getVerificationCode() {
    return verificationCode;
  }

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public void setInvitationCode(String invitationCode) {
    this.invitationCode = invitationCode;
  }

  public void setLoginChannelCode(String loginChannelCode) {
    this.loginChannelCode = loginChannelCode;
  }

  public void setMediumType(String mediumType) {
    this.mediumType = mediumType;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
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

  public void setThirdAccountSource(String thirdAccountSource) {
    this.thirdAccountSource = thirdAccountSource;
  }

  public void setThirdAccountType(String thirdAccountType) {
    this.thirdAccountType = thirdAccountType;
  }

  public void setUs(String us) {
    this.us = us;
  }

  public void setUsage(Integer usage) {
    this.usage = usage;
  }

  public void setVerificationCode(String verificationCode) {
    this.verificationCode = verificationCode;
  }
}
