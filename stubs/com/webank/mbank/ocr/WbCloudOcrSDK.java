// Stand-in for the WeBank (Tencent cloud) ID-card OCR SDK. There is no camera and no WeBank
// server here: init signs in when the "inputData" it is given carries the order number, app id,
// nonce, user id and sign; the scan's outcome is the input a start or a test gives with
// setNextResult (result code, message and the recognised card); without it the scan ends with
// NO_CAPTURE. Answers reach the listeners on the main thread.
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.Serializable;

public class WbCloudOcrSDK {
    public static final String NO_CAPTURE = "-1";
    private static final WbCloudOcrSDK instance = new WbCloudOcrSDK();

    private static String nextCode;
    private static String nextMessage;
    private static EXIDCardResult nextResult;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private EXIDCardResult resultReturn;

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final String latitude;
        public final String longitude;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, String latitude, String longitude) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static WbCloudOcrSDK getInstance() {
        return instance;
    }

    /**
     * The outcome of the next scan: its result code ("0" for a card read), message and card.
     */
    public static synchronized void setNextResult(String resultCode, String resultMsg, EXIDCardResult result) {
        nextCode = resultCode;
        nextMessage = resultMsg;
        nextResult = result;
    }

    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        inputData = input instanceof InputData ? (InputData) input : null;
        final boolean signedIn = inputData != null && !TextUtils.isEmpty(inputData.orderNo)
                && !TextUtils.isEmpty(inputData.openApiAppId) && !TextUtils.isEmpty(inputData.openApiNonce)
                && !TextUtils.isEmpty(inputData.openApiUserId) && !TextUtils.isEmpty(inputData.openApiSign);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    listener.onLoginSuccess();
                } else {
                    listener.onLoginFailed("-2", "inputData is incomplete");
                }
            }
        });
    }

    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        final String code;
        final String message;
        synchronized (WbCloudOcrSDK.class) {
            code = nextCode == null ? NO_CAPTURE : nextCode;
            message = nextCode == null ? "no ID card captured on this device" : nextMessage;
            resultReturn = nextCode == null ? null : nextResult;
            if (resultReturn != null && inputData != null) {
                resultReturn.orderNo = inputData.orderNo;
            }
            nextCode = null;
            nextResult = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(code, message);
            }
        });
    }

    /**
     * The card read by the last scan, or null.
     */
    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }
}
