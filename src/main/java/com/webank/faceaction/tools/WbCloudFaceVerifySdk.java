/*
 * Holds the state of one face-verification session in a process-wide singleton. init copies the
 * caller's Bundle into fields and checks the required login fields. startActivityForSecurity
 * stores the result listener and opens FaceVerifyActivity. The screens then read the input and
 * flags, and update the retry count, picture path, action types and finished flag through the
 * getters and setters. init must run before startActivityForSecurity, because the Intent is built
 * from the context that init stored.
 */
package com.webank.faceaction.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.faceaction.ui.FaceVerifyActivity;
import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;

import java.io.Serializable;

/**
 * 刷脸SDK入口：init 检查传入参数并登录，startActivityForSecurity 打开刷脸页，结果交给 FaceVerifyResultForSecureListener
 */
public class WbCloudFaceVerifySdk {
    private static final String TAG = "WbCloudFaceVerifySdk";
    /**
     * Created lazily by getInstance and kept for the life of the process, so fields carry over
     * between sessions unless init or startActivityForSecurity resets them; picPath is not reset
     * by either.
     */
    private static WbCloudFaceVerifySdk instance;

    private Context context;
    private InputData inputData;
    private boolean checkVideo;
    private boolean showFailPage;
    private boolean showSuccessPage;
    /**
     * Reset to 0 by init and only increased through addRetryCount.
     */
    private int retryCount;
    private String picPath;
    /**
     * Cleared when the page opens and set to true in FaceVerifyActivity.onDestroy once the cancel
     * result is sent, so that result is reported once per session.
     */
    private boolean isFinishedVerify;
    private String activityTypes;
    private FaceVerifyResultForSecureListener faceVerifyResultForSecureListener;

    public interface FaceVerifyLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface FaceVerifyResultForSecureListener {
        void onFinish(int resultCode, boolean isNeedUpload, String faceCode, String faceMsg, String sign, Bundle result);
    }

    /**
     * 调用方传入的刷脸参数
     */
    public static class InputData implements Serializable {
        public final String name;
        public final String idType;
        public final String idNo;
        public final String agreementNo;
        public final String clientIp;
        public final String gps;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final boolean showGuide;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        /**
         * Stores every argument unchanged with no checks; init later requires six of these fields
         * to be non-empty. Being Serializable lets it travel in the Bundle that init reads under
         * the key inputData.
         */
        public InputData(String name, String idType, String idNo, String agreementNo, String clientIp, String gps,
                         String openApiAppId, String openApiAppVersion, String openApiNonce, String openApiUserId,
                         String openApiSign, boolean showGuide, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.name = name;
            this.idType = idType;
            this.idNo = idNo;
            this.agreementNo = agreementNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.showGuide = showGuide;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    /**
     * Synchronized so two threads calling at once still get the same instance.
     */
    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    /**
     * 登录：签名、随机数、用户、appId、licence 和协议号齐全时成功
     */
    public void init(Context context, Bundle data, FaceVerifyLoginListener loginListener) {
        this.context = context;
        // A missing key gives null here, which fails the check below; missing boolean keys read as
        // false.
        this.inputData = (InputData) data.getSerializable("inputData");
        this.checkVideo = data.getBoolean("recordVideo");
        this.showFailPage = data.getBoolean("showFailPage");
        this.showSuccessPage = data.getBoolean("showSuccessPage");
        // A new session clears the retry count and any action types left from the previous one.
        this.retryCount = 0;
        this.activityTypes = null;
        InputData input = this.inputData;
        // Only the signature, nonce, user id, app id, licence and agreement number must be
        // non-empty; name, idType, idNo, clientIp and gps are not checked. Fields assigned above
        // keep their values even when the check fails.
        if (input == null || TextUtils.isEmpty(input.openApiSign) || TextUtils.isEmpty(input.openApiNonce)
                || TextUtils.isEmpty(input.openApiUserId) || TextUtils.isEmpty(input.openApiAppId)
                || TextUtils.isEmpty(input.keyLicence) || TextUtils.isEmpty(input.agreementNo)) {
            WLogger.e(TAG, "传入参数有误");
            // Fails with code "-1" and returns before onLoginSuccess, so exactly one listener
            // method runs per call.
            loginListener.onLoginFailed("-1", "传入参数有误");
            return;
        }
        loginListener.onLoginSuccess();
    }

    public void startActivityForSecurity(FaceVerifyResultForSecureListener listener) {
        this.faceVerifyResultForSecureListener = listener;
        // Cleared before the page opens so FaceVerifyActivity.onDestroy can report a cancel for
        // this new session.
        this.isFinishedVerify = false;
        Intent intent = new Intent(context, FaceVerifyActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public InputData getInputData() {
        return inputData;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void addRetryCount() {
        retryCount++;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isFinishedVerify() {
        return isFinishedVerify;
    }

    public void setIsFinishedVerify(boolean finished) {
        this.isFinishedVerify = finished;
    }

    public FaceVerifyResultForSecureListener getFaceVerifyResultForSecureListener() {
        return faceVerifyResultForSecureListener;
    }

    public String getActivityTypes() {
        return activityTypes;
    }

    public void setActivityTypes(String activityTypes) {
        this.activityTypes = activityTypes;
    }

    public boolean isCheckVideo() {
        return checkVideo;
    }

    public boolean isShowFailPage() {
        return showFailPage;
    }

    public boolean isShowSuccessPage() {
        return showSuccessPage;
    }
}
