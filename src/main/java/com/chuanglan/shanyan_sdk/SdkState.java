/*
 * Holds process-wide static state shared across the SDK's threads: atomics for the init state and
 * the pending flag, and volatile fields for timing and listeners.
 */
package com.chuanglan.shanyan_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK的全局状态：初始化状态(0 未初始化或失败，1 初始化中，2 已初始化)、等待初始化完成的认证、认证开始时间，
 * 以及协议点击和页面事件的监听
 */
public class SdkState {
    /**
     * Atomic so that changes made by different threads are seen consistently.
     */
    public static final AtomicInteger initState = new AtomicInteger(0);
    public static final AtomicBoolean authPending = new AtomicBoolean(false);
    public static volatile long authStartTime;
    /**
     * AuthReporter subtracts this from its own uptime to compute elapsed time, so it should be set
     * when authentication starts.
     */
    public static volatile long authStartUptime;
    /**
     * Volatile and possibly null; a caller must check it before use.
     */
    public static volatile PrivacyListener privacyListener;
    public static volatile ActionListener actionListener;

    public interface PrivacyListener {
        void onPrivacyClick(int type, String name, String label);
    }

    public interface ActionListener {
        void onAction(int type, int code, String message);
    }
}
