/*
 * Posted to the UI thread by FppVerifyResultHandler, it submits the built FPP result request
 * through the guide activity's presenter, reached via the handler's activity field.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.data.net.entity.request.FppFaceIdentityResultReq;

class FppResultPostTask implements Runnable {
    final FppVerifyResultHandler handler;
    final FppFaceIdentityResultReq request;

    FppResultPostTask(FppVerifyResultHandler handler, FppFaceIdentityResultReq request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void run() {
        handler.activity.presenter.submitFppResult(request);
    }
}
