/*
 * Handles an error from the guide screen's RxPermissions request by showing a toast through the
 * click listener's activity; verification does not start and the screen stays open.
 */
package com.obbetia.nirvana.face.identity;

import io.reactivex.functions.Consumer;

class PermissionErrorConsumer implements Consumer<Throwable> {
    final AuthButtonClickListener clickListener;

    PermissionErrorConsumer(AuthButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        clickListener.activity.showToast("请求权限异常");
    }
}
