package com.talrerix.qz.web.handler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.talrerix.qz.lib.jsbridge.BridgeHost;
import com.talrerix.qz.lib.jsbridge.JsCallback;
import com.talrerix.qz.web.bridge.constant.ResultEnum;
import com.talrerix.qz.web.bridge.req.CallNativeReq;
import com.talrerix.qz.web.bridge.req.ShareReqEntity;
import com.obbetia.nirvana.data.net.ApiClient;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares a web page to WeChat friends (scene 0) or moments (scene 1) through ShareSDK. The
 * picture is fetched first and goes as a thumbnail under 32 KB. The page is answered with how the
 * share went.
 */
public class ShareHandler extends BaseNativeHandler<CallNativeReq<ShareReqEntity>> {
    private JsCallback pendingCallback;

    public ShareHandler(@NonNull BridgeHost host) {
        super(host);
    }

    @Override
    public void handle(CallNativeReq<ShareReqEntity> req, JsCallback callback) {
        ShareReqEntity entity = req.getData();
        this.pendingCallback = callback;
        if (TextUtils.isEmpty(entity.getImageUrl())) {
            openShare(entity, new ShareImageData());
            return;
        }
        ApiClient.getInstance().getApiService().downloadFile(entity.getImageUrl())
                .observeOn(Schedulers.io())
                .map(new ResponseBodyMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareObserver(this, new ShareResultAdapter(this, entity)));
    }

    void openShare(ShareReqEntity entity, ShareImageData data) {
        Activity activity = getBridge().getActivity();
        if (activity == null) {
            return;
        }
        ShareSDK.initSDK(activity);
        Platform platform = ShareSDK.getPlatform(entity.getScene() == 1 ? WechatMoments.NAME : Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(entity.getTitle());
        params.setText(entity.getDescription());
        params.setUrl(entity.getUrl());
        if (data.thumbData != null) {
            params.setImageData(BitmapFactory.decodeByteArray(data.thumbData, 0, data.thumbData.length));
        }
        params.setShareType(TextUtils.isEmpty(entity.getUrl()) ? Platform.SHARE_TEXT : Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(new ShareResultListener(pendingCallback));
        pendingCallback = null;
        platform.share(params);
    }

    final void replyShared(boolean shared, JsCallback callback) {
        if (callback == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("success", shared ? ResultEnum.SUCCESS.getValue() : ResultEnum.FAILED.getValue());
        replySuccess(map, callback);
    }

    /**
     * Decodes with the largest power-of-two sampling that keeps both sides at least the requested
     * size.
     */
    static Bitmap decodeSampledBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * JPEG bytes of the bitmap, the quality lowered until they fit in maxKb kilobytes.
     */
    byte[] bmpToByteArray(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return out.toByteArray();
    }

    static class ShareImageData {
        byte[] imageData;
        byte[] thumbData;
    }

    interface ShareCallback {
        void onSuccess(ShareImageData imageData);

        void onFailure();
    }

    /**
     * Answers the page once the platform reports how the share went.
     */
    private class ShareResultListener implements PlatformActionListener {
        final JsCallback callback;

        ShareResultListener(JsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            replyShared(true, callback);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            replyShared(false, callback);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            replyShared(false, callback);
        }
    }
}
