/*
 * Turns an FPP liveness response into a DataItem on EventBus for the service flow: errCode goes to
 * status, errorMsg to title, channel to desc, type to url and the liveness data to extra. Unlike
 * the guide screen's event it is posted non-sticky, so only subscribers registered at that moment
 * receive it.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.base.model.DataItem;
import com.obbetia.nirvana.face.identity.model.FaceIdentityResponse;
import com.obbetia.nirvana.face.identity.model.FaceLivenessResult;

import org.greenrobot.eventbus.EventBus;

class FppResultListener implements ResultCallback<FaceIdentityResponse<FaceLivenessResult>> {
    final FaceIdServiceImpl service;

    FppResultListener(FaceIdServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onResult(FaceIdentityResponse<FaceLivenessResult> response) {
        DataItem event = new DataItem();
        event.setStatus(response.getErrCode());
        event.setTitle(response.getErrorMsg());
        event.setDesc(response.getFaceIdentityChannel());
        event.setUrl(response.getFaceIdentityType());
        event.setExtra(response.getData());
        EventBus.getDefault().post(event);
    }
}
