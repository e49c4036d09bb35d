package com.dravelin.facelivedetection.api;

import com.dravelin.facedetectv1small.FaceDetect.THIDFaceRect;

/**
 * @Description 活体检测的结果：最近一次检测到的人脸区域
 */
public class GarraDorHelper {

    /**
     * One empty rectangle until a detection has run.
     */
    private static THIDFaceRect[] rect = new THIDFaceRect[]{new THIDFaceRect()};

    public static THIDFaceRect[] getRect() {
        return rect;
    }
}
