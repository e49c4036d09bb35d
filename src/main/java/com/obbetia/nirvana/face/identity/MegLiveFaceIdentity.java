/*
 * Starts a MegLive liveness flow. requestPermissionsAndStart is the entry point: it either asks
 * RxPermissions for the missing permissions or calls startPreDetect directly. The pre-detect
 * callback and the detection listener later report back through the shared callback field, using
 * createResult as their response template. The bizToken held by the base class is a JSON document,
 * and the token actually sent to MegLive is read out of it.
 */
package com.obbetia.nirvana.face.identity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.obbetia.nirvana.base.constant.FaceIdentityChannelEnum;
import com.obbetia.nirvana.base.constant.FaceIdentityTypeEnum;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.response.FppFaceIdentityParamsEntity;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceLivenessResult;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * MegLive 人脸识别SDK
 *
 */
public class MegLiveFaceIdentity extends FaceVerifierBase {

    /**
     * Read directly by the listeners in this package; when it is null, results are built but
     * dropped.
     */
    ResultCallback<FaceIdentityResponse<FaceLivenessResult>> callback;

    public MegLiveFaceIdentity(Activity context, String bizToken, ResultCallback<FaceIdentityResponse<FaceLivenessResult>> callback) {
        super(context, bizToken);
        this.callback = callback;
    }

    /**
     * Pre-stamps channel FPP and type SDK; listeners add errCode, errorMsg and data before
     * delivering the response.
     */
    final FaceIdentityResponse<FaceLivenessResult> createResult() {
        FaceIdentityResponse<FaceLivenessResult> response = new FaceIdentityResponse<>();
        response.setFaceIdentityChannel(FaceIdentityChannelEnum.FPP.getValue());
        response.setFaceIdentityType(FaceIdentityTypeEnum.SDK.getType());
        return response;
    }

    /**
     * Each call returns a new listener bound to this instance, so detection results reach
     * callback.
     */
    final DetectCallback createDetectCallback() {
        return new MegGarraDorListener(this);
    }

    private PreCallback createPreCallback() {
        return new FppPreCallback(this);
    }

    @Override
    String[] getPermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestPermissionsAndStart() {
        // Only the permissions that are not yet granted are requested.
        List<String> array = getUngrantedPermissions(getActivity(), getPermissions());

        // Runtime permission requests exist only from API 23 (M); on older versions, or when
        // nothing is missing, pre-detection starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ! CollectionUtils.isEmpty(array)) {
            Logger.log("请求权限");
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(array.toArray(new String[array.size()]))
                    .subscribe(new FppPermissionGrantedConsumer(this), new FppPermissionErrorConsumer(this));
        } else {
            startPreDetect();
        }
    }

    /**
     * 解析SDK参数并发起 MegLive 预检测，结果交给 PreCallback 处理
     */
    void startPreDetect() {
        // Runs on every start, before preDetect.
        MegLiveManager.getInstance().setManifestPack(getActivity(), "com.garrador");

        String bizToken = getBizToken();
        // Parses the outer bizToken as JSON; params.getBizToken() is the inner token that MegLive
        // receives.
        FppFaceIdentityParamsEntity.SDKParamsEntity params =
                GsonHolder.getGson().fromJson(bizToken, FppFaceIdentityParamsEntity.SDKParamsEntity.class);
        MegLiveManager.getInstance().preDetect(
                getActivity(), params.getBizToken(), "zh", "https://api.megvii.com", createPreCallback());
    }

}
