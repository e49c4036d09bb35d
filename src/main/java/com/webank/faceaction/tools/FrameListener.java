/*
 * Single-method callback that FaceCamera fires when a preview frame is empty or too short.
 */
package com.webank.faceaction.tools;

/**
 * 预览帧的监听：帧中断(没有画面)时回到找脸状态
 */
public interface FrameListener {
    void onReset();
}
