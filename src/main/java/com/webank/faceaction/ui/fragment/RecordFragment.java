/*
 * Runs the face-capture screen as a state machine driven by FaceVerifyStatus, whose changes come
 * back through onStatusChanged. Preview and focus timers post tasks on a main-looper handler; the
 * preview task drives tick, which moves the state forward. The state goes PREVIEW, then FINDFACE
 * once the action types are known, then RECORD once a frame has arrived, then UPLOAD after
 * RECORD_TIME. In UPLOAD the best picture is sent for comparison, and UploadResultHolder writes
 * the outcome into faceCode, faceMsg, isRetry and resultBundle before finishVerify reads them.
 */
package com.webank.faceaction.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.webank.faceaction.R;
import com.webank.faceaction.Request;
import com.webank.faceaction.tools.FileUtils;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.FaceVerifyActivity;
import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.faceaction.ui.camera.FaceCamera;
import com.webank.faceaction.ui.component.ConfirmDialog;
import com.webank.faceaction.ui.component.ImageUploader;
import com.webank.faceaction.ui.component.PreviewView;
import com.webank.normal.tools.WLogger;

import java.io.File;

/**
 * 录制页：预览(等动作类型) → 找脸(有画面) → 录制 RECORD_TIME → 上传最佳照片比对 → 结果页或直接回调
 */
public class RecordFragment extends BaseVerifyFragment implements FaceVerifyStatus.StatusListener {
    private static final String TAG = "FaceRecordFragment";
    private static final long PREVIEW_TICK = 200L;
    private static final long FOCUS_INTERVAL = 1000L;
    /**
     * The recording lasts 3000 ms; the record timer ends it by switching to UPLOAD.
     */
    private static final long RECORD_TIME = 3000L;
    /**
     * 10 * 60 * 1000 = 600000 ms, so at PREVIEW_TICK the preview timer gives up to 3000 ticks and
     * the focus timer up to 600.
     */
    private static final long PREVIEW_TIME = 10 * 60 * 1000L;

    WbCloudFaceVerifySdk sdk;
    ConfirmDialog dialog;
    FaceCamera camera;
    /** 录制倒计时 */
    CountDownTimer cameraTimer;
    CountDownTimer focusTimer;
    CountDownTimer previewTimer;
    FaceVerifyStatus statusManager;
    PreviewView previewView;
    ImageUploader uploader;
    int focusX;
    int focusY;
    int tickCount;
    boolean cameraRetried;
    /**
     * Cleared by showRetryDialog; while it is false, tick keeps the state in PREVIEW.
     */
    boolean previewAllowed = true;
    Handler handler;
    String faceCode;
    String faceMsg;
    /**
     * Starts as "1" and is replaced only when a compare response carries a non-null isRetry.
     */
    String isRetry = "1";
    /**
     * Collects the result keys ("liveRate", "similiraty", "sign", "faceCode", "faceMsg",
     * "isRetry", "errorCode"); the spellings must match between UploadResultHolder and
     * finishVerify.
     */
    Bundle resultBundle;
    private TextView tipText;
    /**
     * Set by every blurFrame call; being non-null is the FINDFACE-to-RECORD condition in tick.
     */
    private Bitmap lastFrame;
    private boolean blurShown;
    /**
     * Set at the start of upload so repeated UPLOAD ticks send one request; clearState resets it.
     */
    private boolean uploading;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.sdk = WbCloudFaceVerifySdk.getInstance();
        // Timer callbacks and blurFrame post their work here so dialogs, tips and the blur image
        // are handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.statusManager = new FaceVerifyStatus(this);
        this.resultBundle = new Bundle();
    }

    @Override
    public void initContent() {
        addInflatedView(R.layout.wbcf_face_record_layout);
        this.previewView = findView(R.id.wbcf_preview);
        this.tipText = findView(R.id.wbcf_tip);
        this.uploader = findView(R.id.wbcf_uploader);
        this.camera = new FaceCamera(getActivity(), this.sdk.isCheckVideo(), new CameraEventListener(this), new ResetCallback(this));
        // The status is set to PREVIEW before the camera opens, so the first status is in place
        // before any camera events arrive.
        this.statusManager.switchStatus(FaceVerifyStatus.Status.PREVIEW);
        this.camera.open(this.previewView.getHolder());
    }

    @Override
    public void onDestroyView() {
        cancelTimers();
        this.camera.release();
        super.onDestroyView();
    }

    @Override
    public void onStatusChanged(FaceVerifyStatus.Status status) {
        WLogger.d(TAG, "status: " + status);
        switch (status) {
            case PREVIEW:
                this.tipText.setText(R.string.wbcf_in_box);
                // The action types are fetched only when the SDK has none yet; tick waits for them
                // before leaving PREVIEW.
                if (this.sdk.getActivityTypes() == null) {
                    Request.GetFaceActiveCompareType.requestExec(this.sdk.getInputData(), new ActiveTypeCallback(this));
                }
                break;
            case FINDFACE:
                this.tipText.setText(R.string.wbcf_in_box);
                break;
            case RECORD:
                this.tipText.setText(R.string.wbcf_keep_still);
                this.camera.startRecord();
                // Interval and duration are both RECORD_TIME, so onTick does nothing useful and
                // the timer serves only to fire onFinish after 3000 ms.
                this.cameraTimer = new CountDownTimer(RECORD_TIME, RECORD_TIME) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The switch to UPLOAD comes first, so the uploader is already running
                        // when StopRecordTask stops the recording.
                        statusManager.switchStatus(FaceVerifyStatus.Status.UPLOAD);
                        handler.post(new StopRecordTask(RecordFragment.this));
                    }
                }.start();
                break;
            case UPLOAD:
                // This also cancels the preview timer, so no new preview ticks reach tick once
                // UPLOAD begins.
                cancelTimers();
                this.tipText.setText(R.string.wbcf_uploading);
                this.uploader.start();
                break;
        }
    }

    void startPreview() {
        // Each call replaces the preview and focus timers with new ones and resets the tick count.
        this.tickCount = 0;
        this.previewTimer = new CountDownTimer(PREVIEW_TIME, PREVIEW_TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                handler.post(new PreviewTickTask(RecordFragment.this));
            }

            @Override
            public void onFinish() {
            }
        }.start();
        this.focusTimer = new CountDownTimer(PREVIEW_TIME, FOCUS_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                handler.post(new FocusAtPointTask(RecordFragment.this));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * 由预览定时器、以及停止录制300ms后调用
     */
    void tick() {
        // With the timers cancelled in UPLOAD, the UPLOAD branch runs only through other calls to
        // tick.
        FaceVerifyStatus.Status status = this.statusManager.getStatus();
        if (status == FaceVerifyStatus.Status.PREVIEW) {
            if (this.previewAllowed && this.sdk.getActivityTypes() != null) {
                this.statusManager.switchStatus(FaceVerifyStatus.Status.FINDFACE);
            }
        } else if (status == FaceVerifyStatus.Status.FINDFACE) {
            if (this.lastFrame != null) {
                this.statusManager.switchStatus(FaceVerifyStatus.Status.RECORD);
            }
        } else if (status == FaceVerifyStatus.Status.UPLOAD && !this.uploading) {
            upload();
        }
    }

    private void upload() {
        this.uploading = true;
        String picture;
        try {
            picture = Base64.encodeToString(FileUtils.readBytes(this.camera.getBestPicPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            WLogger.e(TAG, "read best picture: " + e.getMessage());
            // The error is shown with code 60000 and the exception message as the sign; uploading
            // stays true, so tick does not try again.
            showError(getResString(R.string.wbcf_get_pic_failed), 60000, e.getMessage());
            return;
        }
        this.sdk.setPicPath(this.camera.getBestPicPath());
        Request.FaceCompare.requestExec(this.sdk.getInputData(), this.sdk.getActivityTypes(), picture, new UploadResultHolder(this));
    }

    /**
     * 上传时把当前帧模糊后盖在预览上
     */
    void blurFrame(Bitmap bitmap) {
        this.lastFrame = bitmap;
        // The blur is made once per upload attempt, and only while the state is UPLOAD.
        if (this.statusManager.getStatus() == FaceVerifyStatus.Status.UPLOAD && !this.blurShown) {
            this.blurShown = true;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Shrinking to 1/16 and scaling back up with filtering blurs the frame: 640x480
            // becomes 40x30 and then 640x480 again. Math.max keeps a side under 16 pixels from
            // scaling to zero.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 16), Math.max(1, height / 16), true);
            this.handler.post(new BlurBitmapTask(this, Bitmap.createScaledBitmap(small, width, height, true)));
        }
    }

    String getResString(int id) {
        // Returns an empty string while the fragment is detached, because getString needs an
        // attached activity.
        return isAdded() ? getString(id) : "";
    }

    void showRetryDialog(String title, String message, int code, String faceCode, String sign) {
        // Turning preview off first keeps tick from starting a new attempt while the retry dialog
        // is up.
        this.previewAllowed = false;
        this.handler.post(new ShowRetryDialogTask(this, title, message, code, faceCode, sign));
    }

    void showError(String message, int code, String sign) {
        // The timers are cancelled before the dialog is posted, so no tick moves the state behind
        // the error.
        cancelTimers();
        this.handler.post(new ShowErrorDialogTask(this, message, code, sign));
    }

    void clearState() {
        // Resets per-attempt state: a null lastFrame makes FINDFACE wait for a new frame, and the
        // cleared flags allow another blur and another upload.
        this.tickCount = 0;
        this.lastFrame = null;
        this.blurShown = false;
        this.uploading = false;
        this.previewView.hideBlurImage();
    }

    void deleteLocalFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // A missing file is skipped; the result of delete is ignored.
            file.delete();
        }
    }

    /**
     * 按设置显示结果页，或直接回调结果并关闭
     */
    void finishVerify(int errorCode, boolean success) {
        // The code and success flag are stored before the activity check, so the bundle holds them
        // even when no activity is attached.
        this.resultBundle.putInt("errorCode", errorCode);
        this.resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", success);
        if (getActivity() == null) {
            return;
        }
        // The success or failure setting decides between the result page, which gets resultBundle,
        // and finishing here.
        if (success ? this.sdk.isShowSuccessPage() : this.sdk.isShowFailPage()) {
            ((FaceVerifyActivity) getActivity()).transitToFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, this.resultBundle);
            return;
        }
        this.sdk.setIsFinishedVerify(true);
        // The listener gets errorCode, faceCode, faceMsg, the sign and a bundle holding only
        // liveRate and similiraty, all read from fields filled by the compare response.
        if (this.sdk.getFaceVerifyResultForSecureListener() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("liveRate", this.resultBundle.getString("liveRate"));
            bundle.putString("similiraty", this.resultBundle.getString("similiraty"));
            this.sdk.getFaceVerifyResultForSecureListener().onFinish(errorCode, false, this.faceCode, this.faceMsg, this.resultBundle.getString("sign"), bundle);
        }
        getActivity().finish();
    }

    private void cancelTimers() {
        // Each timer is nulled after cancelling, so a second call does nothing.
        if (this.cameraTimer != null) {
            this.cameraTimer.cancel();
            this.cameraTimer = null;
        }
        if (this.focusTimer != null) {
            this.focusTimer.cancel();
            this.focusTimer = null;
        }
        if (this.previewTimer != null) {
            this.previewTimer.cancel();
            this.previewTimer = null;
        }
    }
}
