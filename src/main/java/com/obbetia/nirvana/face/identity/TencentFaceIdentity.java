/*
 * Runs Tencent cloud face verification. requestPermissionsAndStart either asks for missing
 * permissions or calls startVerify, which builds the SDK input from the JSON bizToken and
 * initialises the SDK. Control then passes to TencentLoginListener and on to
 * TencentSecureResultListener, which both use createResult and report through the callback field.
 * The agreement number travels with the login listener, so every response carries it as orderNo.
 */
package com.obbetia.nirvana.face.identity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.obbetia.nirvana.base.constant.FaceIdentityChannelEnum;
import com.obbetia.nirvana.base.constant.FaceIdentityTypeEnum;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.response.TencentFaceVerifyParamsEntity;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceVerifyResult;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.FaceVerifyStatus;

import java.util.List;

/**
 * 腾讯人脸识别SDK
 *
 */
public class TencentFaceIdentity extends FaceVerifierBase {

    /**
     * Shared with PermissionResultConsumer and the two Tencent listeners, which null-check it
     * before delivering.
     */
    ResultCallback<FaceIdentityResponse<FaceVerifyResult>> callback;

    public TencentFaceIdentity(Activity context, String bizToken, ResultCallback<FaceIdentityResponse<FaceVerifyResult>> callback) {
        super(context, bizToken);
        this.callback = callback;
    }

    /**
     * Template stamped with channel TENCENT and type SDK; callers add errCode, errorMsg and data.
     */
    final FaceIdentityResponse<FaceVerifyResult> createResult() {
        FaceIdentityResponse<FaceVerifyResult> response = new FaceIdentityResponse<>();
        response.setFaceIdentityChannel(FaceIdentityChannelEnum.TENCENT.getValue());
        response.setFaceIdentityType(FaceIdentityTypeEnum.SDK.getType());
        return response;
    }

    void startVerify() {
        String bizToken = getBizToken();
        // bizToken is a JSON document; every SDK input below comes from it, and manifest meta-data
        // is only a fallback for appid and licence.
        TencentFaceVerifyParamsEntity.SDKParamsEntity sdkParams = GsonHolder.getGson().fromJson(bizToken, TencentFaceVerifyParamsEntity.SDKParamsEntity.class);

        // The server value wins; only an absent or empty appid triggers the meta-data lookup, and
        // a non-empty one is used as is.
        String appid = sdkParams.getAppid();
        Logger.logKeyValue("sdkParams appId:", appid);
        if (TextUtils.isEmpty(appid)) {
            // 如果服务器传递的参数中appid为空, 就用manifest中的appid
            appid = DensityUtils.getMetaData(getActivity(), "com.talrerix.tencent.faceid.appid");
            Logger.logKeyValue("MetaData appId:", appid);
        }
        String licence = sdkParams.getLicence();
        Logger.logKeyValue("sdkParams license:", TextUtils.isEmpty(licence) ? licence : "***");
        if (TextUtils.isEmpty(licence)) {
            // 如果服务器传递的参数中licence为空, 就用manifest中的licence
            licence = DensityUtils.getMetaData(getActivity(), "com.talrerix.tencent.faceid.license");
            Logger.logKeyValue("MetaData license:", TextUtils.isEmpty(licence) ? licence : "***");
        }

        // The SDK reads its configuration from this Bundle: the InputData under "inputData", plus
        // the recording and display flags.
        Bundle data = new Bundle();
        // Kept in a local because it is also handed to TencentLoginListener for tagging later
        // results.
        String agreementNo = sdkParams.getAgreementNo();
        data.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                sdkParams.getUserName(),       //姓名
                sdkParams.getIdType(),         //证件类型
                sdkParams.getIdNo(),           //证件号
                agreementNo,            //协议号
                sdkParams.getClientIp(),   //用户ip
                "lgt=xx.xxx;lat=xx.xxx",   //GPS
                appid,                  //腾讯云appId
				sdkParams.getOpenApiAppVersion(),   //版本号
				sdkParams.getOpenApiNonce(),    //随机数
				sdkParams.getOpenApiUserId(),  //用户ID
				sdkParams.getOpenApiSign(),    //签名
				sdkParams.isShowGuide(),        //是否显示指引页面
                FaceVerifyStatus.Mode.MIDDLE, //刷脸模式
				licence
        ));
        data.putBoolean("recordVideo", sdkParams.isRecordVideo());   //是否录制视频
		data.putString("colorMode", "white");
        data.putBoolean("showFailPage", sdkParams.isShowFailPage());
        data.putBoolean("showSuccessPage", sdkParams.isShowSuccessPage());
        // The login outcome arrives at TencentLoginListener; only onLoginSuccess goes on to the
        // face capture screen.
        WbCloudFaceVerifySdk.getInstance().init(getActivity(), data, new TencentLoginListener(this, agreementNo));
    }

    @Override
    String[] getPermissions() {
        // Camera, microphone and phone-state access; only those not yet granted are requested.
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
        };
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestPermissionsAndStart() {
        List<String> array = getUngrantedPermissions(getActivity(), getPermissions());

        // Below API 23 permissions are granted at install time, so verification starts directly,
        // as it also does when none are missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ! CollectionUtils.isEmpty(array)) {
            Logger.log("请求权限");
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // A grant or refusal goes to PermissionResultConsumer, and an error in the request
            // stream goes to TencentPermissionErrorConsumer.
            rxPermissions.request(array.toArray(new String[array.size()]))
                    .subscribe(new PermissionResultConsumer(this), new TencentPermissionErrorConsumer(this));
        } else {
            startVerify();
        }
    }

}
