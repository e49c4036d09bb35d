/*
 * Runs one face scan over the front camera's preview. onResume opens the camera and arms a
 * one-minute timeout, and onPause cancels both. The preview starts once both the camera and the
 * drawing surface exist, whichever of them comes last. Each usable frame is scored on its
 * luminance and stored in a picture pool, and the fifth scored frame ends the scan: the pool's
 * first picture goes to SuccessActivity as a grey JPEG. Camera errors and the timeout reach
 * FailActivity through fail, and the finished flag lets only one of these exits happen.
 */
package com.garrador;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dravelin.FaceSDK.CompareScoreInterface;
import com.dravelin.FaceSDK.SortedPicturePool;
import com.dravelin.facedetectv1small.BlurDetect;
import com.dravelin.facelivedetection.debug.DrawRectRange;
import com.garrador.view.SurfaceDraw;

import java.io.ByteArrayOutputStream;

//人脸检测页：前置摄像头的预览帧打分后放进图片池，攒够帧数取分最高的一张交给成功页；
//相机打不开或超时仍没有可用的帧则转失败页
public class GarraDorActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int POOL_SIZE = 3;
    /**
     * Frames that must be pooled before the scan ends; even frames and too-short frames don't
     * count.
     */
    private static final int FRAME_COUNT = 5;
    /**
     * Milliseconds from each onResume until fail runs if no result came first; onPause cancels it,
     * so a scan resumed later gets the full minute again.
     */
    private static final long TIMEOUT = 60000;

    TitleBarLayout titleBarLayout;
    SurfaceView surfaceView;
    SurfaceDraw surfaceDraw;
    TextView tipTv;

    Camera camera;
    private boolean surfaceReady;
    /**
     * Set by the first exit, success or fail; after it onPreviewFrame ignores frames and fail does
     * nothing.
     */
    private boolean finished;
    private int frameCount;
    /**
     * Preview size read when the camera opens; the frame length check, sharpness and toJpeg all
     * rely on it.
     */
    private int previewWidth;
    private int previewHeight;

    private final SortedPicturePool picturePool = new SortedPicturePool(POOL_SIZE);
    private final BlurDetect blurDetect = new BlurDetect();
    private DrawRectRange drawRectRange;
    private final Handler handler = new Handler();

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            fail("未检测到人脸，请正对屏幕重试");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_face_scan);
        titleBarLayout = (TitleBarLayout) findViewById(R.id.title_bar_layout);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        surfaceDraw = (SurfaceDraw) findViewById(R.id.surface_draw);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        findViewById(R.id.title_left_btn).setOnClickListener(this);

        titleBarLayout.setTitleText("人脸检测");
        surfaceView.getHolder().addCallback(this);

        drawRectRange = new DrawRectRange(this);
        drawRectRange.setSurfaceDraw(surfaceDraw);
        drawRectRange.drawGuidRange(true);

        // Without the native library this answers -8 and the frames are ranked on their sharpness alone.
        blurDetect.THIDInitBlurDectSDK();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
        // If opening the camera failed, finished is already set, so when this timeout fires fail
        // returns at once.
        handler.postDelayed(timeout, TIMEOUT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timeout goes before the camera, so no fail can fire while the activity is paused.
        handler.removeCallbacks(timeout);
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the init call in onCreate.
        blurDetect.THIDUnInitBlurDectSDK();
    }

    private void openCamera() {
        // Already open: keeps a repeated onResume from opening the camera twice.
        if (camera != null) {
            return;
        }
        try {
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Keeps the last front-facing camera found, and uses camera 0 when there is none; with
            // camera 0 at the back and 1 at the front, id 1 is opened.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            // Frames now go to onPreviewFrame on the thread that opened the camera, here the main
            // thread, which is why that method may touch the views.
            camera.setPreviewCallback(this);
            // The preview also needs the surface; if the surface isn't there yet, surfaceCreated
            // starts the preview.
            if (surfaceReady) {
                startPreview();
            }
        } catch (Exception e) {
            LogUtils.log("pb", "open camera: " + e.getMessage());
            fail("相机打开失败，请允许示例应用使用相机");
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            fail("相机打开失败，请允许示例应用使用相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame arrives after release, and camera is
            // nulled so the next onResume opens a new one.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A camera opened after this won't start its preview until surfaceCreated runs again.
        surfaceReady = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Later steps read only the first width*height bytes, the NV21 luminance plane; a 640x480
        // frame needs at least 307200 bytes.
        if (finished || data == null || data.length < previewWidth * previewHeight) {
            return;
        }
        long sharpness = sharpness(data, previewWidth, previewHeight);
        if (sharpness == 0) {
            // An even frame: the camera sees nothing.
            tipTv.setText("请将人脸置于框内");
            return;
        }
        float[] blurScore = new float[1];
        // Any negative return counts as failure, whatever its value, and the blur score is then
        // forced to 0.
        if (blurDetect.THIDBlurDect(data, previewWidth, previewHeight, null, blurScore, new float[1]) < 0) {
            blurScore[0] = 0;
        }
        // The pool keeps its own copy of the frame rather than the array the camera passed in.
        picturePool.updatePicturePool(new FrameScore(blurScore[0], sharpness), data.clone());
        drawRectRange.drawRectRange();
        // Counted only after pooling, so even frames never bring the scan closer to its end.
        frameCount++;
        tipTv.setText("检测中，请保持不动");

        if (frameCount >= FRAME_COUNT) {
            // Set first so that fail and any later frame stop here; the timeout is removed too.
            finished = true;
            handler.removeCallbacks(timeout);
            // The pool's first entry is the picture handed on; clearing the pool afterwards still
            // leaves its bytes in best.
            byte[] best = picturePool.getPictruePool().firstEntry().getValue();
            picturePool.clear();

            Bundle bundle = new Bundle();
            bundle.putBoolean("check_pass", true);
            // SuccessActivity gets one Bundle under "result" holding the pass flag and the JPEG
            // bytes.
            bundle.putByteArray("pic_result", toJpeg(best, previewWidth, previewHeight));
            Intent intent = new Intent(GarraDorActivity.this, SuccessActivity.class);
            intent.putExtra("result", bundle);
            startActivity(intent);
            finish();
        }
    }

    private void fail(String reason) {
        // Whichever exit comes first wins: a camera error, the timeout and a late call after
        // success all stop here.
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(timeout);
        Intent intent = new Intent(GarraDorActivity.this, FailActivity.class);
        intent.putExtra("reason", reason);
        startActivity(intent);
        finish();
    }

    /**
     * Sum of the luminance steps between neighbouring pixels: a sharper frame has more, an even one none.
     */
    private static long sharpness(byte[] nv21, int width, int height) {
        long score = 0;
        for (int j = 0; j < height; j++) {
            // Starts at 1 so each pixel is compared with its left neighbour in the same row, never
            // with the row above; a row 10, 30, 25 adds 20 + 5 = 25.
            for (int i = 1; i < width; i++) {
                // & 0xff reads each byte as 0..255; without it, values above 127 would count as
                // negative.
                score += Math.abs((nv21[j * width + i] & 0xff) - (nv21[j * width + i - 1] & 0xff));
            }
        }
        return score;
    }

    /**
     * The frame's luminance as a grey JPEG picture.
     */
    private static byte[] toJpeg(byte[] nv21, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = nv21[i] & 0xff;
            // The same luminance goes into red, green and blue with full alpha: y = 0x80 gives
            // 0xff808080, mid grey.
            pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Ranks a frame by its blur score first and its sharpness second, in the order of this array.
     */
    private static class FrameScore implements CompareScoreInterface {
        private final float[] score;

        FrameScore(float blurScore, long sharpness) {
            // Sharpness is stored as a float, so above 16,777,216 it keeps only float precision.
            score = new float[]{blurScore, sharpness};
        }

        @Override
        public float[] getCompareScore() {
            return score;
        }
    }
}
