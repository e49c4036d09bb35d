/*
 * The two push back ends PushManager chooses between, once per process.
 */
package com.obbetia.nirvana.push.constant;

public enum PushServiceEnum {
    JPUSH,
    XIAOMI;

}
