package com.obbetia.nirvana.base.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.obbetia.nirvana.base.constant.SwitchEnum;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.LocationReq;

/**
 * Sends the device's latest known location while the server's GPS switch (kept in AppPreferences)
 * is open and a location permission is held; otherwise does nothing.
 */
public class GpsUploader {

    @SuppressLint("MissingPermission")
    public static void uploadLocationIfEnabled(Context context) {
        if (!SwitchEnum.OPEN.getValue().equals(AppPreferences.getGpsSwitch())) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location latest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        if (latest == null) {
            return;
        }
        LocationReq req = new LocationReq();
        req.setPid(DeviceUtils.getDeviceId2(context));
        req.setLatitude(String.valueOf(latest.getLatitude()));
        req.setLongitude(String.valueOf(latest.getLongitude()));
        ApiClient.getInstance().getApiService().uploadLocation(ApiRequest.create(req)).subscribe(ApiObserver.IGNORE);
    }
}
