/*
 * Receives the picture-captcha reply. On success it keeps the response on the dialog, so confirm
 * can send its captcha id, and draws the Base64 image with Glide. On failure the previous image
 * and response stay as they were.
 */
package com.talrerix.qz.app.ui.login.dialog;

import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.PicCodeResponse;

class PicCodeResultObserver extends ResultObserver<PicCodeResponse> {

    final PicCodeDialog dialog;

    PicCodeResultObserver(PicCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish(ApiResult<PicCodeResponse> result) {
        if (ApiResult.isSuccess(result)) {
            dialog.response = result.getData();
            byte[] img = Base64.decode(dialog.response.getCaptchaContent(), Base64.NO_WRAP);
            RequestOptions options = new RequestOptions();
            // Disk caching is off, so decoded captcha images are not written to Glide's disk
            // cache.
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(dialog.getContext()).load(img);
            requestBuilder.apply(options);
            requestBuilder.into(dialog.codeImage);
        }
    }

}
