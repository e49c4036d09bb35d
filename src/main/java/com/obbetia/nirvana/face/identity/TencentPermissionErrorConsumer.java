/*
 * Shows a toast when the RxPermissions request stream fails; no response is sent to the
 * TencentFaceIdentity callback on this path.
 */
package com.obbetia.nirvana.face.identity;

import com.obbetia.nirvana.base.ToastUtils;

import io.reactivex.functions.Consumer;

class TencentPermissionErrorConsumer implements Consumer<Throwable> {

    final TencentFaceIdentity owner;

    TencentPermissionErrorConsumer(TencentFaceIdentity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ToastUtils.showToast(owner.getActivity(), "请求权限异常");
    }
}
