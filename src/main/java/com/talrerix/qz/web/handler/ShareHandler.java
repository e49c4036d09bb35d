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
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares a web page (or, without url, the picture) to WeChat. The picture is fetched first; its
 * thumbnail must stay under 32 KB. The page is answered once WeChat has been called.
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
        String appId = DensityUtils.getMetaData(activity, "com.talrerix.wx.appid");
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, appId);

        WXMediaMessage message;
        if (TextUtils.isEmpty(entity.getUrl()) && data.imageData != null) {
            message = new WXMediaMessage(new WXImageObject(data.imageData));
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = entity.getUrl();
            message = new WXMediaMessage(webpage);
        }
        message.title = entity.getTitle();
        message.description = entity.getDescription();
        message.thumbData = data.thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = entity.getScene();
        boolean sent = wxApi.sendReq(req);

        if (pendingCallback != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("success", sent ? ResultEnum.SUCCESS.getValue() : ResultEnum.FAILED.getValue());
            replySuccess(map, pendingCallback);
            pendingCallback = null;
        }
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
}
