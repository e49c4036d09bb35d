/*
 * Wraps a native blur-scoring routine. A static block loads two native libraries, and each public
 * method calls its JNI counterpart only if a load succeeded. Results are the native return codes,
 * with -8 when the native call is unavailable or throws and -99 for rejected sizes. The scoring
 * call packs the eye-point object into five floats and passes the caller's blurscore and
 * neighborscore output arrays through.
 */
package com.dravelin.facedetectv1small;

/**
 * @Description 模糊度检测
 */

@Deprecated
public class BlurDetect {

    private static final String TAG = "BlurDetect";

    static private boolean isSoLoaded = false;

    static {
        try{
            System.loadLibrary("FaceDetect");
            // The flag becomes true if either library loads, so a later native call can still
            // fail; the call sites catch that.
            isSoLoaded = true;
        }catch(Throwable throwable){
            throwable.printStackTrace();
        }

        try{
            System.loadLibrary("FaceGarraDor");
            isSoLoaded = true;
        }catch(Throwable throwable){
            throwable.printStackTrace();
        }
    }

    private native int jniBlurDect(byte[] inimgbuf, int imgwidth, int imgheight, float[] eyelocation, float[] blurscore, float[] neighborscore);

    public int THIDBlurDect(byte[] inimgbuf, int imgwidth, int imgheight, EyeLocate.THIDEyePointF eyelocation, float[] blurscore, float[] neighborscore) {
        int result = -8;
        float[] tmpEyelocation = new float[5];

        if (imgwidth > 0 && imgheight > 0) {
            if (null != eyelocation){
                tmpEyelocation[0] = eyelocation.xleft;
                tmpEyelocation[1] = eyelocation.yleft;
                tmpEyelocation[2] = eyelocation.xright;
                tmpEyelocation[3] = eyelocation.yright;
                tmpEyelocation[4] = eyelocation.confidence;
            }else{
                // Without eye positions, only images up to 256 in both dimensions go on, with a
                // null eye array; a 300x200 image returns -99.
                if (imgwidth > 256 || imgheight > 256){
                    return -99;
                }else{
                    tmpEyelocation = null;
                }
            }

            if (isSoLoaded) {
                try{
                    result = jniBlurDect(inimgbuf, imgwidth, imgheight, tmpEyelocation, blurscore, neighborscore);
                }catch(Throwable t){
                    t.printStackTrace();
                }
            }

        } else {
            result = -99;
        }
        return result;
    }

    private native int jniInitBlurSDK();


    public int THIDInitBlurDectSDK(){
        int result = -8;
        if(isSoLoaded){
            try{
                result = jniInitBlurSDK();
            }catch(Throwable t){
                t.printStackTrace();
            }
        }
        return result;
    }

    private native int jniUnInitBlurSDK();


    public int THIDUnInitBlurDectSDK(){
        int result = -8;
        if(isSoLoaded){
            try{
                result = jniUnInitBlurSDK();
            }catch(Throwable t){
                t.printStackTrace();
            }
        }
        return result;
    }


}
