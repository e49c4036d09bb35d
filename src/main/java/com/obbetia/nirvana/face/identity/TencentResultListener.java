/*
 * Turns a TENCENT verification response into a non-sticky EventBus DataItem: errCode, errorMsg,
 * channel and type go to status, title, desc and url, and the verify result goes to extra. Only
 * subscribers registered when it is posted receive it.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.base.model.DataItem;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceVerifyResult;

import org.greenrobot.eventbus.EventBus;

class TencentResultListener implements ResultCallback<FaceIdentityResponse<FaceVerifyResult>> {
    final FaceIdServiceImpl service;

    TencentResultListener(FaceIdServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onResult(FaceIdentityResponse<FaceVerifyResult> response) {
        DataItem event = new DataItem();
        event.setStatus(response.getErrCode());
        event.setTitle(response.getErrorMsg());
        event.setDesc(response.getFaceIdentityChannel());
        event.setUrl(response.getFaceIdentityType());
        event.setExtra(response.getData());
        EventBus.getDefault().post(event);
    }

}
