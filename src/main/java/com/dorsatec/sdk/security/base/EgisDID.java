/*
 * init saves the config, picks the request URL and merges device info with the stored uuid and
 * deviceid. It then sends the request on a new thread through SendRequestRunnable, which reports
 * the result to the handler under the key "deviceid".
 */
package com.dorsatec.sdk.security.base;

import android.content.Context;
import android.os.Handler;

import com.dorsatec.sdk.security.deviceid.InfoCollecter;
import com.dorsatec.sdk.security.deviceid.SendRequestRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备ID入口：把本机信息和已存的uuid、deviceid提交给设备ID服务，结果(已解密并保存)以Message交给handler，
 * bundle中的键为"deviceid"
 */
public class EgisDID {
    private static volatile EgisDID instance;

    private EgisDID() {
    }

    /**
     * Double-checked locking on a volatile field gives one instance; the context argument is not
     * used.
     */
    public static EgisDID getInstance(Context context) {
        if (instance == null) {
            synchronized (EgisDID.class) {
                if (instance == null) {
                    instance = new EgisDID();
                }
            }
        }
        return instance;
    }

    /**
     * The request goes to the context's host URL, or to the system property jiea.server plus
     * "/did" when that is set.
     */
    public void init(Context context, EGISContext egisContext, Handler handler) {
        EGISSessionManagerHelper.setEgisContext(egisContext);
        String server = System.getProperty("jiea.server");
        // For example, jiea.server set to "srv" sends the request to "srv/did".
        String url = server == null ? egisContext.getDeviceIdHostUrl() : server + "/did";

        List<String> keys = new ArrayList<String>();
        keys.add(InfoCollecter.KEY_UUID);
        keys.add(InfoCollecter.KEY_DEVICE_ID);
        Map<String, String> params = InfoCollecter.getKeyInfo(context);
        // putAll lets the stored uuid and deviceid replace any same-named keys already in the
        // device info.
        params.putAll(InfoCollecter.getStoredValue(context, keys));
        // Runs off the calling thread, so init returns before the result reaches the handler.
        new Thread(new SendRequestRunnable(context, url, params, "post", handler, InfoCollecter.KEY_DEVICE_ID)).start();
    }
}
