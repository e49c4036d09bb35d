/*
 * Turns a downloaded image response into share data holding the full image bytes and a thumbnail.
 */
package com.talrerix.qz.web.handler;

import android.graphics.Bitmap;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

class ResponseBodyMapper implements Function<ResponseBody, ShareHandler.ShareImageData>{
    final ShareHandler handler;

    ResponseBodyMapper(ShareHandler handler) {
        this.handler = handler;
    }

    @Override
    public ShareHandler.ShareImageData apply(@NonNull ResponseBody responseBody) throws Exception {
        // Reads the whole body into memory.
        byte[] imgData = responseBody.bytes();
        byte[] thumbData = null;
        if(imgData != null && imgData.length > 0) {
            // Images of 32768 bytes or more are decoded at a 150 by 150 target and re-encoded by
            // bmpToByteArray; smaller ones serve as their own thumbnail, so a 20000-byte image is
            // used as is. An empty body leaves thumbData null.
            if(imgData.length >= 32768) {
                Bitmap bitmap = ShareHandler.decodeSampledBitmap(imgData, 150, 150);
                thumbData = handler.bmpToByteArray(bitmap, 32);
            }else {
                thumbData = imgData;
            }
        }
        ShareHandler.ShareImageData data = new ShareHandler.ShareImageData();
        data.imageData = imgData;
        data.thumbData = thumbData;
        return data;
    }
}
