/*
 * Supplies the network layer with the device-based token, with the parameters attached to
 * requests, and with the token callback. getCommonParams gathers device identity, package type,
 * app version, channel, device model and OS release, and the stored A/B test value. Each call also
 * gets the current client time and a fresh random UUID as tracker id.
 */
package com.obbetia.nirvana.base;

import android.content.Context;
import android.os.Build;

import com.obbetia.nirvana.base.constant.DeviceTypeEnum;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.common.crypto.Md5Utils;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.data.net.NetworkConfig;
import com.obbetia.nirvana.data.net.SecurityConfig;
import com.obbetia.nirvana.data.net.base.ApiCommon;

import java.util.UUID;

public class ApiCommonProvider implements NetworkConfig {
    @Override
    public String getToken() {
        // The token returned here is the device id from DeviceUtils, not a login token. Login
        // tokens come from TokenManager through AuthTokenCallback.
        return DeviceUtils.getDeviceId2(MyApplication.getInstance());
    }

    @Override
    public ApiCommon getCommonParams() {
        // A new object on each call, so the client time and tracker id below differ between calls.
        ApiCommon commonParams = new ApiCommon();
        commonParams.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        commonParams.setPidType(DeviceUtils.getDeviceIdType(MyApplication.getInstance()));
        commonParams.setType(DeviceTypeEnum.ANDROID.getType());
        commonParams.setPackageType(AppPkgType.getPkgType());
        commonParams.setVersion(DensityUtils.getVersionName(MyApplication.getInstance()));
        commonParams.setVersionCode(String.valueOf(DensityUtils.getVersionCode(MyApplication.getInstance())));
        commonParams.setClientDatetime(System.currentTimeMillis());
        commonParams.setCellPhoneType(Build.MODEL);
        commonParams.setSystemVersion(Build.VERSION.RELEASE);
        commonParams.setUs(ChannelUtils.getChannel(MyApplication.getInstance()));
        String uuid = UUID.randomUUID().toString();
        commonParams.setTrackerId(uuid);
        commonParams.setAbTest(AppPreferences.getAbTest());
        commonParams.setFrom("android");
        return commonParams;
    }

    @Override
    public SecurityConfig getSecurityConfig() {
        // Each call builds a new AuthTokenCallback around this provider. All of them read and
        // write the same static TokenManager store.
        return new AuthTokenCallback(this);
    }

    @Override
    public Context getContext() {
        return MyApplication.getInstance();
    }

    @Override
    public String encodeParam(String s) {
        // Hashes the given string with MD5 through Md5Utils.
        return Md5Utils.md5(s);
    }
}
