/*
 * RxJava step that fills a device-details object with build and hardware identifiers, wraps it
 * with the OAID into a request, and returns the upload call as a Single. Phone identifiers are
 * read only when READ_PHONE_STATE is granted.
 */
package com.obbetia.nirvana.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.talrerix.qz.lib.util.ArrayJoinUtils;
import com.talrerix.qz.lib.util.DeviceUtils;
import com.talrerix.qz.lib.util.PhoneUtils;
import com.talrerix.qz.lib.util.Utils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.DeviceInfoReq;

import io.reactivex.Single;
import io.reactivex.functions.Function;

class DeviceInfoUploadFunction implements Function<DeviceInfoReq.AndroidDetailsInfo, Single<ApiResponse<NoBody>>> {
    final MyApplication application;
    final String oaid;

    DeviceInfoUploadFunction(MyApplication application, String oaid) {
        this.application = application;
        this.oaid = oaid;
    }

    @Override
    public Single<ApiResponse<NoBody>> apply(DeviceInfoReq.AndroidDetailsInfo info) throws Exception {
        DeviceInfoReq request = new DeviceInfoReq();
        request.setOaid(oaid);
        try {
            info.setAndroidId(DeviceUtils.getAndroidId());
            info.setBoard(Build.BOARD);
            info.setBrand(Build.BRAND);
            // The supported ABIs are joined into one comma-separated string.
            info.setCpuAbi(ArrayJoinUtils.join(DeviceUtils.getAbis(), ","));
            info.setDevice(Build.DEVICE);
            info.setDisplay(Build.DISPLAY);
            info.setFingerprint(Build.FINGERPRINT);
            info.setHardware(Build.HARDWARE);
            info.setId(Build.ID);
            info.setMac(DeviceUtils.getMacAddress());
            info.setManufacturer(DeviceUtils.getManufacturer());
            info.setModel(DeviceUtils.getModel());
            info.setProduct(Build.PRODUCT);
            info.setRadio(Build.getRadioVersion());
            // Concatenating with an empty string turns the numeric SDK level into text, for
            // example 28 becomes "28".
            info.setSdkVersionCode("" + DeviceUtils.getSdkVersionCode());
            info.setSdkVersionName(DeviceUtils.getSdkVersionName());
            info.setTags(Build.TAGS);
            // Reads that need this permission are skipped when it is missing, and those fields
            // keep whatever info already held.
            if (ContextCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                info.setDeviceId(PhoneUtils.getDeviceId());
                info.setImei(PhoneUtils.getImei(0));
                info.setImei2(PhoneUtils.getImei(1));
                info.setMeid(PhoneUtils.getMeid(0));
                info.setMeid2(PhoneUtils.getMeid(1));
                info.setSerial(PhoneUtils.getSerial());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The top-level imei is taken from the device id, which this method sets only inside the
        // permission branch.
        request.setImei(info.getDeviceId());
        request.setAndroidId(info.getAndroidId());
        request.setMac(info.getMac());
        request.setAndroidDetailsInfo(info);
        return ApiClient.getInstance().getApiService().uploadDeviceInfo(ApiRequest.create(request));
    }
}
