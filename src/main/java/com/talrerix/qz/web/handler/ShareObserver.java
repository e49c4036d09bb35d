/*
 * Adapts a Single of share image data to a ShareCallback, forwarding the value to onSuccess and
 * any error to onFailure without its Throwable.
 */
package com.talrerix.qz.web.handler;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class ShareObserver implements SingleObserver<ShareHandler.ShareImageData>{
    final ShareHandler.ShareCallback callback;
    final ShareHandler handler;

    ShareObserver(ShareHandler handler, ShareHandler.ShareCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so this observer offers no way to cancel the subscription.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(@NonNull ShareHandler.ShareImageData imageData) {
        this.callback.onSuccess(imageData);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        this.callback.onFailure();
    }
}
