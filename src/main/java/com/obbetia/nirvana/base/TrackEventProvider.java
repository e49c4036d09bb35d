/*
 * Builds the base parameters for each analytics event. createEvent gathers user, phone, token,
 * fixed channel codes, app version, network, operator, device id, OS release, IP address and A/B
 * test value into a new entity on each call. Empty or missing values are replaced with defaults,
 * and every event from one process shares the same generated app number.
 */
package com.obbetia.nirvana.base;

import android.os.Build;
import android.text.TextUtils;

import com.talrerix.qz.lib.grab.LocationGrabber;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.statistic.EventSupplier;
import com.obbetia.nirvana.statistic.TrackIdGenerator;
import com.obbetia.nirvana.statistic.entity.TrackEventEntity;

/**
 * 埋点基础参数
 */

public class TrackEventProvider implements EventSupplier {

    private String cachedUserId = null;
    /**
     * Generated once when the class loads, so all events in a process share the same value.
     */
    private static final String appGenNo =  TrackIdGenerator.generateGenNo();


    private String getAppVersion() {
        // Format is "<package type>+<version name>+<version code>".
        return AppPkgType.getPkgType() + "+" +  DensityUtils.getVersionName(MyApplication.getInstance()) + "+" + DensityUtils.getVersionCode(MyApplication.getInstance());
    }

    private String getNetworkType() {
        // Maps DensityUtils network codes 0 to 4 to names. Any other code becomes "unknown".
        switch (DensityUtils.getNetworkType(MyApplication.getInstance())) {
            case 0: {
                return "none";
            }
            case 1: {
                return "wifi";
            }
            case 2: {
                return "2g";
            }
            case 3: {
                return "3g";
            }
            case 4: {
                return "4g";
            }
            default: {
                return "unknown";
            }
        }
    }

    private String getOperatorName() {
        // Maps operator codes 0 to 3 to the names shown. Any other code becomes "unknown".
        switch (DensityUtils.getOperatorType(MyApplication.getInstance())) {
            case 0:
                return "无运营商";
            case 1:
                return "中国移动";
            case 2:
                return "中国联通";
            case 3:
                return "中国电信";
            default:
                return "unknown";
        }
    }

    @Override
    public TrackEventEntity createEvent() {
        String userId = UserInfoStore.getUserId();
        TrackEventEntity event = new TrackEventEntity();
        // An empty or null user id is sent as "0", and a null phone number or token is sent as an
        // empty string.
        event.setUser_id(TextUtils.isEmpty(userId) ? "0" : userId);

        String mobile = DeviceUtils.getPhoneNumber(MyApplication.getInstance());
        event.setMobile(mobile == null ? "" : mobile);

        String token = TokenManager.getToken();
        event.setToken(token == null ? "" : token);

        event.setChannel_code("qzapp");
        event.setSub_channel_code("qianzhan");
        event.setSystem("android");
        event.setApp_version(getAppVersion());
        event.setNetwork(getNetworkType());
        event.setOperator(getOperatorName());
        event.setDevice_id(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        event.setDevice_id_type(DeviceUtils.getDeviceIdType(MyApplication.getInstance()));
        event.setOs_type(Build.VERSION.RELEASE);
        event.setIp_address(LocationGrabber.getInstance().getAddress());
        event.setEntry_app_gen_no(appGenNo);
        event.setAb_test(AppPreferences.getAbTest());
        return event;
    }
}
