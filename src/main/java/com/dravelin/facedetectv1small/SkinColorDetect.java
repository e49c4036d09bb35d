/*
 * Wraps a native skin-color scorer that is set up from a model path, scores a face region, and is
 * torn down. The face rectangle is flattened to five floats, and the caller supplies the output
 * array for the scores. Each public method returns -8 when its arguments are rejected, no native
 * library loaded, or the native call throws.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class SkinColorDetect {
    /**
     * Codes for the type argument of THIDSkinColorDetect, which is passed to native code
     * unchanged.
     */
    public static final int IMAGE_FORMAT_BGR = 0;
    public static final int IMAGE_FORMAT_RGB = 1;
    public static final int IMAGE_FORMAT_YUV420SP = 2;
    public static final int IMAGE_FORMAT_BGR_VERTICAL_FLIP = 3;
    public static final int IMAGE_FORMAT_RGB_VERTICAL_FLIP = 4;

    private static final String TAG = "SkinColorDetect";

    static private boolean isSoLoaded = false;

    static {
        try{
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

    private native int jniInitSkinColorDetect(String skinColorPath);

    private native int jniSkinColorDetect(byte[] inImgData, float[] boundRect ,int height, int width, int type, float[] skinScore);

    private native int jniUninitSkinColorDetect();

    /**
     * 初始化肤色检测SDK
     * @param skinColorPath 肤色模型路径
     * @return 结果码，失败时为 -8
     */
    public int THIDInitSkinColorDectSDK(String skinColorPath){
        int result = -8;
        // An empty path skips the native call and returns -8; a null path throws
        // NullPointerException from isEmpty.
        if(!skinColorPath.isEmpty() && isSoLoaded){
            try{
                result = jniInitSkinColorDetect(skinColorPath);
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        return result;
    }

    /**
     *
     * @param inImgData 输入图像的数据
     * @param boundRect 输入人脸的坐标信息
     * @param height 输入图像的高
     * @param width 输入图像的宽
     * @param type  输入图像的类型： 0 BGR888 1:RGB888， 2: YUV420SP
     * @param skinScore 输出肤色分
     * @return 结果码，参数无效或失败时为 -8
     */
    public int THIDSkinColorDetect(byte[] inImgData, FaceDetect.THIDFaceRect boundRect ,int height, int width, int type, float[] skinScore){

        int result = -8;
        float [] boundRect1 = new float[5];

        if(null == inImgData || null == boundRect || height <= 0 || width <= 0){
            return result;
        }

        // skinScore must hold at least 100 floats, so an array of 99 returns -8 without calling
        // native code.
        if (null == skinScore || skinScore.length < 100){
            return result;
        }

        // The order left, top, right, bottom, confidence matches how EyeLocate flattens the same
        // face rectangle.
        boundRect1[0] = boundRect.left;
        boundRect1[1] = boundRect.top;
        boundRect1[2] = boundRect.right;
        boundRect1[3] = boundRect.bottom;
        boundRect1[4] = boundRect.confidence;

        if(isSoLoaded){
            try{
                result = jniSkinColorDetect(inImgData, boundRect1, height, width, type, skinScore);
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        return result;
    }

    /**
     *
     * @return 结果码，失败时为 -8
     */
    public int THIDUnInitSkinColorDectSDK(){
        int result = -8;
        if(isSoLoaded){
            try{
                result = jniUninitSkinColorDetect();
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        return result;
    }

}
