/*
 * Registered with ARouter as the provider at /faceid/service, it starts face verification straight
 * from a token, without the guide screen. The channel string picks the verifier: TENCENT builds
 * TencentFaceIdentity and FPP builds MegLiveFaceIdentity. Each verifier gets a listener that posts
 * the outcome as an EventBus DataItem.
 */
package com.obbetia.nirvana.face.identity;

import android.app.Activity;
import android.content.Context;

import face.module.api.service.provider.contract.IFaceIdentityService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.obbetia.nirvana.base.constant.FaceIdentityChannelEnum;

@Route(path = "/faceid/service")
public class FaceIdServiceImpl implements IProvider, IFaceIdentityService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void executeFaceIdentity(Activity activity,String faceIdentityChannel, String faceIdentityType, String faceIdentityToken) {
        // Any other channel, null included, fails both tests, so nothing starts and no result
        // event is posted.
        if(FaceIdentityChannelEnum.TENCENT.getValue().equals(faceIdentityChannel)) {
            TencentFaceIdentity verifier = new TencentFaceIdentity(activity, faceIdentityToken, new TencentResultListener(this));
            verifier.requestPermissionsAndStart();
        } else if(FaceIdentityChannelEnum.FPP.getValue().equals(faceIdentityChannel)) {
            MegLiveFaceIdentity verifier = new MegLiveFaceIdentity(activity, faceIdentityToken, new FppResultListener(this));
            verifier.requestPermissionsAndStart();
        }
    }
}
