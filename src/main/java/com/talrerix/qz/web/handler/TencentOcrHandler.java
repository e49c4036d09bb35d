/*
 * Starts the WbCloudOcrSDK identity card scan: handle builds the SDK input from request
 * parameters, calls init with an OcrLoginAdapter, and replies success to JavaScript right away.
 * startOcrSdk picks the scan mode from the card side and opens the scan screen with an
 * IdCardScanListener. Helpers encode an image file as Base64 and publish an OCR result on the
 * default EventBus, so scan results travel by event rather than through the JsCallback.
 */
package com.talrerix.qz.web.handler;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.constant.ResultEnum;
import com.talrerix.qz.web.bridge.entity.TencentOcrResultEntity;
import com.talrerix.qz.web.bridge.req.CallNativeReq;
import com.talrerix.qz.web.bridge.req.TencentOcrSdkInitParamEntity;
import com.obbetia.nirvana.common.log.Logger;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

public class TencentOcrHandler extends BaseNativeHandler<CallNativeReq<TencentOcrSdkInitParamEntity>> {
    public TencentOcrHandler(@NonNull BridgeHost host) {
        super(host);
    }

    @Override
    public void handle(CallNativeReq<TencentOcrSdkInitParamEntity> req, JsCallback callback){

        Map<String, Object> map = new HashMap<>();
        map.put("success", ResultEnum.SUCCESS.getValue());
        TencentOcrSdkInitParamEntity params = req.getData();
        // Init is requested before the reply, but the reply does not wait for the SDK; success
        // here means only that initialization was started.
        initOcr(params);
        replySuccess(map, callback);
    }

    private void initOcr(TencentOcrSdkInitParamEntity tencentOcrSdkInitParamEntity) {

        // Order number, app id, version, nonce, user id and sign come straight from the request;
        // the last two arguments are fixed literals.
        WbCloudOcrSDK.InputData data = new WbCloudOcrSDK.InputData(tencentOcrSdkInitParamEntity.getOrderNo(),
                tencentOcrSdkInitParamEntity.getAppid(), tencentOcrSdkInitParamEntity.getVersion(),
                tencentOcrSdkInitParamEntity.getNonce(), tencentOcrSdkInitParamEntity.getUserId(),
                tencentOcrSdkInitParamEntity.getSign(), "xxx.xxx", "xxx.xxx");

        Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", data);

        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", "身份证识别");
        bundle.putString("water_mask_text", "仅供本次业务使用");
        bundle.putLong("scan_time", 20000L);

        // Strict requests pass flag "2", all others "1".
        bundle.putString("ocr_flag", tencentOcrSdkInitParamEntity.isStrict() ? "2" : "1");

        WbCloudOcrSDK.getInstance().init(getBridge().getActivity(),bundle, new OcrLoginAdapter(this, tencentOcrSdkInitParamEntity));
    }

    final void startOcrSdk(TencentOcrSdkInitParamEntity tencentOcrSdkInitParamEntity) {

        Logger.log("startOrc");

        // Card side 0 selects the normal mode, 1 the front side, and any other value, such as 2 or
        // -1, the back side.
        WbCloudOcrSDK.WBOCRTYPEMODE ocrType = (tencentOcrSdkInitParamEntity.getIdCardSide() == 0) ?
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal : (
                (tencentOcrSdkInitParamEntity.getIdCardSide() == 1) ?
                        WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide :
                        WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide
        );
        WbCloudOcrSDK.getInstance().startActivityForOcr(getBridge().getActivity(), new IdCardScanListener(this, tencentOcrSdkInitParamEntity), ocrType);
    }

    String encodeImageBase64(String path) {
        // Returns null for an empty path, a missing file or a read failure; otherwise the whole
        // file is read and encoded without line breaks.
        if(TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if(!file.exists()) {
            return null;
        }

        BufferedSource bufferedSource = null;
        try {
            bufferedSource = Okio.buffer(Okio.source(file));
            return Base64.encodeToString(bufferedSource.readByteArray(), Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The source is closed on every path, and a failure while closing is ignored.
            if (bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    void postOcrResult(String errorCode, String errorMsg, TencentOcrResultEntity.TencentOcrResultData resultData) {
        Logger.log("ocr submitResult");
        TencentOcrResultEntity resultEntity = new TencentOcrResultEntity();
        resultEntity.setErrorCode(errorCode);
        resultEntity.setErrorMsg(errorMsg);
        resultEntity.setBody(resultData);
        // The result reaches EventBus subscribers as a TencentOcrResultEntity carrying the code,
        // message and result data.
        EventBus.getDefault().post(resultEntity);
    }
}
