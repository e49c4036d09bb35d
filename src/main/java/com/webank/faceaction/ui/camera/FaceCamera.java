/*
 * Drives the front camera for the verification page. open starts the preview with this class as
 * the frame callback, and each frame is converted to a Bitmap and passed to
 * CameraListener.onFrame. Between startRecord and stopRecord the frame with the highest edge score
 * is kept. stopRecord ends any video recording and writes that frame as a JPEG to the cache
 * directory. Call order is open, then startRecord and stopRecord in pairs, then release; errors
 * reach onError as negative codes rather than being thrown.
 */
package com.webank.faceaction.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import com.webank.faceaction.tools.FrameListener;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 前置摄像头：预览帧(NV21)转成Bitmap交给 CameraListener；录制期间保留最清晰的一帧，停止录制时存为最佳照片，
 * 需要视频时同时录像。没有画面的帧通知 FrameListener 回到找脸。
 */
public class FaceCamera implements Camera.PreviewCallback {
    private static final String TAG = "FaceCamera";

    public interface CameraListener {
        void onOpened();

        void onError(CameraError cameraError);

        void onFrame(Bitmap bitmap);
    }

    public static class CameraError {
        private final int code;
        private final String message;

        public CameraError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    private final CameraListener listener;
    private final FrameListener frameListener;
    private final boolean recordVideo;
    /**
     * Both files sit in the app cache directory under fixed names, so each session overwrites the
     * last.
     */
    private final String bestPicPath;
    private final String videoPath;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private int previewWidth;
    private int previewHeight;
    private boolean recording;
    private Bitmap bestFrame;
    /**
     * Minus one so the first recorded frame, whose score is at least zero, always becomes the best
     * frame.
     */
    private long bestScore = -1;

    public FaceCamera(Context context, boolean recordVideo, CameraListener listener, FrameListener frameListener) {
        this.listener = listener;
        this.frameListener = frameListener;
        this.recordVideo = recordVideo;
        this.bestPicPath = new File(context.getCacheDir(), "wbcf_best.jpg").getAbsolutePath();
        this.videoPath = new File(context.getCacheDir(), "wbcf_video.mp4").getAbsolutePath();
    }

    public void open(SurfaceHolder holder) {
        try {
            // Falls back to camera 0 when no front camera is found; with several front cameras the
            // last one found wins.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);
            // Reports -1 for a null camera and -2 for any exception during setup; onOpened runs
            // only when neither happened.
            if (camera == null) {
                listener.onError(new CameraError(-1, "open camera failed"));
                return;
            }
            // Read once here; onPreviewFrame and the conversion assume every frame has these
            // dimensions.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            WLogger.e(TAG, "open camera: " + e.getMessage());
            listener.onError(new CameraError(-2, e.getMessage()));
            return;
        }
        listener.onOpened();
    }

    /**
     * Centre of the preview in frame pixels, for example (320, 240) for 640x480.
     */
    public int getFocusX() {
        return previewWidth / 2;
    }

    public int getFocusY() {
        return previewHeight / 2;
    }

    public String getBestPicPath() {
        return bestPicPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // A frame must hold at least the luma plane, width*height bytes (307200 for 640x480);
        // anything shorter, or null, sends the page back to finding a face.
        if (data == null || data.length < previewWidth * previewHeight) {
            frameListener.onReset();
            return;
        }
        Bitmap bitmap = nv21ToBitmap(data, previewWidth, previewHeight);
        // The score uses the raw luma bytes, and the kept Bitmap is the same object handed to
        // onFrame.
        if (recording) {
            long score = sharpness(data, previewWidth, previewHeight);
            if (score > bestScore) {
                bestScore = score;
                bestFrame = bitmap;
            }
        }
        listener.onFrame(bitmap);
    }

    public void startRecord() {
        bestFrame = null;
        bestScore = -1;
        // Resetting the best frame makes each recording pick its own picture; frames are scored
        // even when no video is recorded.
        recording = true;
        if (!recordVideo) {
            return;
        }
        try {
            // MediaRecorder can use the camera only after it is unlocked; stopRecord locks it
            // again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            WLogger.e(TAG, "start record: " + e.getMessage());
            // A failure here reports -10 but leaves recording on, so frame scoring continues and
            // stopRecord can still save a picture.
            listener.onError(new CameraError(-10, e.getMessage()));
        }
    }

    public void stopRecord() {
        recording = false;
        // Set whenever startRecord created a recorder; a failed stop reports -20, but the recorder
        // is still released and the camera relocked.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                listener.onError(new CameraError(-20, e.getMessage()));
            }
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
        // No frame arrived while recording, for example when stopRecord follows startRecord at
        // once.
        if (bestFrame == null) {
            listener.onError(new CameraError(-40, "no picture"));
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(bestPicPath);
            // JPEG quality 90; a write failure reports -40, the same code as a missing frame.
            bestFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            listener.onError(new CameraError(-40, e.getMessage()));
        }
    }

    public void release() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame after the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Each 2x2 block of pixels shares one V,U pair stored after the luma plane, V first; the
     * chroma index uses row j/2 and the even column. At width 640, pixel (5, 3) reads luma byte
     * 3*640+5 and chroma at frameSize+640+4.
     */
    private static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvIndex = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                // Fixed-point arithmetic scaled by 1024: luma byte 235 with neutral chroma (128)
                // gives (1192*219)>>10 = 254 for all three channels, and results outside 0..255
                // are clamped.
                int y = Math.max((nv21[j * width + i] & 0xff) - 16, 0);
                int index = uvIndex + (i & ~1);
                // These bounds checks let a frame holding only the luma plane convert as grey
                // instead of throwing.
                int v = index < nv21.length ? (nv21[index] & 0xff) - 128 : 0;
                int u = index + 1 < nv21.length ? (nv21[index + 1] & 0xff) - 128 : 0;
                int r = clamp((1192 * y + 1634 * v) >> 10);
                int g = clamp((1192 * y - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * y + 2066 * u) >> 10);
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }

    /**
     * Sum of the luminance steps between neighbouring pixels: a sharper frame has more.
     */
    private static long sharpness(byte[] nv21, int width, int height) {
        long score = 0;
        for (int j = 0; j < height; j++) {
            // Starts at column 1 so each pixel is compared with its left neighbour in the same
            // row; a row 10, 30, 20 adds 20 + 10 = 30. The long total cannot overflow for any
            // preview size.
            for (int i = 1; i < width; i++) {
                score += Math.abs((nv21[j * width + i] & 0xff) - (nv21[j * width + i - 1] & 0xff));
            }
        }
        return score;
    }
}
