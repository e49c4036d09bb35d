/*
 * Gathers what is sent when asking for an SMS verification code: captcha content, id and type,
 * client type, mobile, pid and a voice flag. All seven are strings with bare getter/setter pairs;
 * nothing links the captcha fields to each other or checks that they are set together.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 获取短信验证码的请求类
 */

public class SmsVerifyCodeReq {
  private String captchaContent;
  private String captchaId;
  private String captchaType;
  private String clientType;
  private String mobile;
  private String pid;
  /**
   * Kept as a String, not a boolean, so its accepted values are not fixed in this class.
   */
  private String voiceFlag;

  public String getCaptchaContent() {
    return captchaContent;
  }

  public String getCaptchaId() {
    return captchaId;
  }

  public String getCaptchaType() {
    return captchaType;
  }

  public String getClientType() {
    return clientType;
  }

  public String getMobile() {
    return mobile;
  }

  public String getPid() {
    return pid;
  }

  public String getVoiceFlag() {
    return voiceFlag;
  }

  public void setCaptchaContent(String captchaContent) {
    this.captchaContent = captchaContent;
  }

  public void setCaptchaId(String captchaId) {
    this.captchaId = captchaId;
  }

  public void setCaptchaType(String captchaType) {
    this.captchaType = captchaType;
  }

  public void setClientType(String clientType) {
    this.clientType = clientType;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setVoiceFlag(String voiceFlag) {
    this.voiceFlag = voiceFlag;
  }
}
