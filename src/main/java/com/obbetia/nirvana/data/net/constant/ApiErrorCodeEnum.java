/*
 * Maps each named API error to a Long code; TOKEN_INVALID carries 706.
 */
package com.obbetia.nirvana.data.net.constant;

import android.support.annotation.NonNull;

/**
 * Api中的相关错误type
 */
public enum ApiErrorCodeEnum {
  /**TOKEN 失效**/
  TOKEN_INVALID(706L);
  private final Long code;
  private ApiErrorCodeEnum(@NonNull Long code){
    this.code = code;
  }

  public Long getCode(){
    return code;
  }
}
