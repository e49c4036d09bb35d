package com.dravelin.facedetectv1small;

/**
 * @Description 人脸检测
 */
public class FaceDetect {

    /**
     * A face rectangle in image pixels, with the detector's confidence.
     */
    public static class THIDFaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public float confidence;
    }
}
