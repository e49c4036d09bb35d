/*
 * Pairs each API status with a primitive long: SUCCESS is 0, FAILED is 1.
 */
package com.obbetia.nirvana.data.net.constant;

/**
 * Api中的相关状态
 */
public enum ApiStatusEnum {
  /**状态成功**/
  SUCCESS(0L),
  FAILED(1L);

  private final long status;

  private ApiStatusEnum(long status){
    this.status = status;
  }

  public long getStatus(){
    return status;
  }

}
