/*
 * Receives an error from the FPP verifier's permission request and only shows a toast on the
 * verifier's activity. No result reaches the verifier's callback.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.base.ToastUtils;

import io.reactivex.functions.Consumer;

class FppPermissionErrorConsumer implements Consumer<Throwable> {
    final MegLiveFaceIdentity verifier;
    FppPermissionErrorConsumer(MegLiveFaceIdentity verifier) {
        this.verifier = verifier;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ToastUtils.showToast(this.verifier.getActivity(), "请求权限异常");
    }
}
