package com.dorsatec.sdk.security.deviceid;

/**
 * 设备ID模块的公共常量
 */
public interface Constants {
}
