/*
 * Locates two eye points inside a given face rectangle through a native call, after loading the
 * same two native libraries as the other detectors. The face rectangle is flattened to five
 * floats. The five floats the native side fills are copied into the first element of the caller's
 * eyepoints array.
 */
package com.dravelin.facedetectv1small;

/**
 * @Description 眼睛检测
 */
@Deprecated
public class EyeLocate {

    static private boolean isSoLoaded = false;

    static {
        try {
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try {
            System.loadLibrary("FaceGarraDor");
            isSoLoaded = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    static public class THIDEyePointF{
        public float xleft = 0 ;
        public float yleft = 0 ;
        public float xright = 0 ;
        public float yright = 0 ;
        public float confidence = 0.0f ;
    }

    private native int jniTHIDEyeLocateEx(byte[] imgbuf, int width, int height, float[] facerect, float[] eyepoint);

    public int THIDEyeLocateEx(byte[] imgbuf, int width, int height, FaceDetect.THIDFaceRect facerect, THIDEyePointF[] eyepoints){
        int result = -8;
        // Any null input or non-positive size returns -99 before the native side is reached.
        if (null == imgbuf || width <= 0 || height <= 0 || null == facerect || null == eyepoints) {
            result = -99;
            return result;
        }

        if (isSoLoaded) {
            float[] tmpeyepoint = new float[5];
            float[] tmpfacerect = new float[5];

            tmpfacerect[0] = facerect.left;
            tmpfacerect[1] = facerect.top;
            tmpfacerect[2] = facerect.right;
            tmpfacerect[3] = facerect.bottom;
            tmpfacerect[4] = facerect.confidence;
            try{
                result = jniTHIDEyeLocateEx(imgbuf, width, height, tmpfacerect, tmpeyepoint);
            }catch(Throwable t){
                t.printStackTrace();
                // Returning here skips the copy, so eyepoints[0] keeps its previous values and the
                // result stays -8.
                return result;
            }

            // Only eyepoints[0] is written, so the array must hold a non-null object at index 0.
            eyepoints[0].xleft = tmpeyepoint[0];
            eyepoints[0].yleft = tmpeyepoint[1];
            eyepoints[0].xright = tmpeyepoint[2];
            eyepoints[0].yright = tmpeyepoint[3];
            eyepoints[0].confidence = tmpeyepoint[4];
        }else {
            result = -8;
        }

        return result;
    }
}
