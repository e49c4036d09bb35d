// Stand-in for the Baidu location SDK's client. This host has no positioning hardware: the
// position is the one a setting gives, the system properties "location.latitude",
// "location.longitude" and "location.address" (BD-09 coordinates, as the SDK reports them). Each
// fix goes to the registered listeners on the main thread: one after start(), one per
// requestLocation(), and one every scan span while started when the span is 1000 ms or more.
// Without the setting a fix carries no position and no address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (started) {
                fix.run();
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
        if (option.getScanSpan() >= 1000) {
            handler.postDelayed(scan, option.getScanSpan());
        }
    }

    public void requestLocation() {
        if (started) {
            handler.post(fix);
        }
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        String latitude = System.getProperty("location.latitude");
        String longitude = System.getProperty("location.longitude");
        if (latitude == null || longitude == null) {
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        if (option.isNeedAddress()) {
            location.setAddrStr(System.getProperty("location.address"));
        }
        return location;
    }
}
