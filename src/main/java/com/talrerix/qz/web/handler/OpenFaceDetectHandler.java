/*
 * Starts face identification for one of two supported channels and replies at once with whether it
 * was launched. Without params it navigates to the "/faceDetect/" route with the channel and type;
 * with params it looks up the face identity service by route and calls it directly. Any other
 * channel gets a FAILED success flag.
 */
package com.talrerix.qz.web.handler;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.constant.ResultEnum;
import com.talrerix.qz.web.bridge.entity.FaceIdentityOpenResultEntity;
import com.talrerix.qz.web.bridge.req.CallNativeReq;
import com.talrerix.qz.web.bridge.req.OpenFaceDetectReqEntity;
import com.obbetia.nirvana.base.constant.FaceIdentityChannelEnum;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

import face.module.api.service.provider.contract.IFaceIdentityService;

public class OpenFaceDetectHandler extends BaseNativeHandler<CallNativeReq<OpenFaceDetectReqEntity>> {
    public OpenFaceDetectHandler(@Nullable BridgeHost host) {
        super(host);
    }

    @Override
    public void handle(CallNativeReq<OpenFaceDetectReqEntity> req, JsCallback callback) {

        OpenFaceDetectReqEntity entity = req.getData();

        // Supported channels are the string values of TENCENT and FPP; a null channel matches
        // neither and falls to the FAILED branch.
        if(FaceIdentityChannelEnum.TENCENT.getValue().equals(entity.getFaceIdentityChannel()) ||
                FaceIdentityChannelEnum.FPP.getValue().equals(entity.getFaceIdentityChannel())) {
            // Empty or null params select the routed screen; non-empty params go to the service.
            if(TextUtils.isEmpty(entity.getParams())) {

                RouteRequest request = Router.getInstance().create("/faceDetect/");
                request.putString("faceIdentityChannel", entity.getFaceIdentityChannel());
                request.putString("faceIdentityType", entity.getFaceIdentityType());
                request.navigate(getBridge().getActivity());
            } else {

                IFaceIdentityService service = (IFaceIdentityService) Router.getInstance().create("/faceid/service").navigate();
                service.executeFaceIdentity(getBridge().getActivity(), entity.getFaceIdentityChannel(), entity.getFaceIdentityType(), entity.getParams());
            }

            FaceIdentityOpenResultEntity result = new FaceIdentityOpenResultEntity();
            result.setSuccess(ResultEnum.SUCCESS.getValue());
            // The reply is sent right after launching, not after identification finishes.
            replySuccess(result, callback);

        } else {
            FaceIdentityOpenResultEntity result = new FaceIdentityOpenResultEntity();
            result.setSuccess(ResultEnum.FAILED.getValue());
            // Still sent through replySuccess, so the envelope's errorCode is OK and only the
            // body's success field reports FAILED.
            replySuccess(result, callback);
        }

    }

}
