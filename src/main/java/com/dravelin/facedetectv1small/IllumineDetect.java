/*
 * Wraps native lighting checks for face images. One call takes raw image data and fills four
 * caller-owned result arrays; another takes an RGB picture plus eye and mouth points and fills
 * two. The native libraries are loaded once in a static block with failures ignored. Every public
 * method returns -8 when no library loaded or the native call throws, and init and uninit wrap the
 * native setup and teardown.
 */
package com.dravelin.facedetectv1small;

/**
 * @Description 光线检测
 */
@Deprecated
public class IllumineDetect {

    private static final String TAG = "IllumineDetect";

    static private boolean isSoLoaded = false;

    static {
        try{
            // Load errors are swallowed without logging, unlike in BlurDetect, so a missing
            // library shows up only as -8 results.
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        }catch(Throwable throwable){

        }

        try{
            System.loadLibrary("FaceGarraDor");
            isSoLoaded = true;
        }catch(Throwable throwable){

        }
    }

    private native int jniIllumineDetect(byte[] inImgData, int height, int width, float[] result_1, float[] result_2, float[] result_3, float[] result_4);


    public int THIDIllumineDetect(byte[] inImgData, int height, int width,
                                   float[] result_1,
                                   float[] result_2,
                                   float[] result_3,
                                   float[] result_4){
        int result = -8;

        if(isSoLoaded){
            try{
                result = jniIllumineDetect(inImgData, height, width, result_1, result_2, result_3, result_4);
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        return result;
    }

    private native int jniInitIllumineDetect();


    public int THIDInitIllumineDetect(){
        int result = -8;
        if(isSoLoaded){
            try{
                result = jniInitIllumineDetect();
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        return result;
    }

    private native int jniRGBPicIllumineDetect(byte[] inImgData, int height, int width, int type, float[] eyeLocate,  float[] mouthLocate,
                                               float[] result_1,
                                               float[] result_2);

    /**
     * Integer eye coordinates with a confidence that defaults to 50; THIDRGBPicIllumineDetect
     * widens all five to floats in this order.
     */
    public static class THIDEyePoint{
        public int xleft = 0 ;
        public int yleft = 0 ;
        public int xright = 0 ;
        public int yright = 0 ;
        public float confidence = 50.0f ;
    }

    /**
     * Mouth position, passed to the RGB check as the two floats {x, y}.
     */
    public static class THIDMouthPoint{
        public int x = 0 ;
        public int y = 0 ;
    }

    /**
     *
     * @param inImgData Input image data
     * @param height Input
     * @param width Input
     * @param type Input image type
     * @param eyePoint Input
     * @param mouthPoint Input
     * @param result_1 Output
     * @param result_2 Output
     */
    public int THIDRGBPicIllumineDetect(byte[] inImgData, int height, int width, int type,  THIDEyePoint eyePoint,  THIDMouthPoint mouthPoint,
                                         float[] result_1,
                                         float[] result_2){
        int result = -8;
        // eyePoint and mouthPoint must be non-null. They are read before the library check, so a
        // null throws NullPointerException even when the native side is unavailable.
        float [] eyePointArray = {eyePoint.xleft, eyePoint.yleft, eyePoint.xright, eyePoint.yright, eyePoint.confidence};
        float [] mouthPointArray = {mouthPoint.x, mouthPoint.y};

        if(isSoLoaded){
            try{
                result = jniRGBPicIllumineDetect(inImgData, height, width, type, eyePointArray, mouthPointArray, result_1, result_2);
            }catch(Throwable t){
                t.printStackTrace();
            }
        }else{
            result = -8;
        }

        return result;
    }

    private native int jniUnInitIllumineDetect();


    public int THIDUnInitIllumineDetect(){
        int result = -8;
        if(isSoLoaded){
            try{
                result = jniUnInitIllumineDetect();
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        return result;
    }
}
