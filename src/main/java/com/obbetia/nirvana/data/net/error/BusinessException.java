/*
 * Runtime exception carrying an error code and the user message that ResultObserver passes to
 * onFinish.
 */
package com.obbetia.nirvana.data.net.error;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {
  private String errorCode; // 错误码
  private String userMessage; // 错误提示

  public BusinessException(String code, String msg) {
    errorCode = code;
    this.userMessage = msg;
  }

  public String getUserMessage() {
    return userMessage;
  }

  /**
   * Returning this skips stack capture.
   */
  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
