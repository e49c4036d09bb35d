/*
 * Application subclass that, at start-up, sets up push, logging, the encrypted store behind Const,
 * analytics and a device-id service. After that it serves as a singleton for a lazily built Volley
 * queue on an OkHttp stack, a single login-update callback, and Baidu location updates. Each
 * location that has an address is converted to AMap coordinates and saved in Const, then every
 * location is handed to the registered listeners. The static helpers go through getInstance, which
 * returns null until onCreate has run.
 */
package valbevex.jiea;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.net.ILoginUpdate;
import valbevex.jiea.net.OkHttpStack;
import valbevex.jiea.utils.LogUtils;


import cn.lorreren.android.FMAgent;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorsatec.sdk.security.base.EGISContext;
import com.dorsatec.sdk.security.base.EgisDID;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONObject;


public class JieaApplication extends com.obbetia.nirvana.base.MyApplication {

  static final String TAG = JieaApplication.class.getSimpleName();

  /**
   * Assigned in onCreate; before then, cancelRequests does nothing and getRequestQueue returns
   * null.
   */
  private static JieaApplication instance = null;

  /**
   * Only one callback slot, so each setLoginUpdate replaces the previous screen's callback.
   */
  private ILoginUpdate loginUpdate;

  private LocationClient locationClient;

  private RequestQueue requestQueue;

  /**
   * The back end's address; the system property jiea.server points it elsewhere.
   */
  public String serverUrl = System.getProperty("jiea.server", "http://203.0.113.10:8080/credit-app-server");

  /**
   * True from requestLocation until the next location arrives.
   */
  public static boolean isLocating;

  /**
   * Holds no null and no duplicate entries, because setLocationListener filters both.
   */
  private final List<LocationListener> locationListeners = new ArrayList<>();
  /**
   * Filled in asynchronously by DeviceIdCallback, and stays null until the service answers with
   * code "ERR-000".
   */
  String deviceToken;
  String pushToken;

  /**
   * Derives AES keys from the password and salt with 1000 iterations; on GeneralSecurityException
   * it logs and returns null, which onCreate passes on as it is.
   */
  private com.gartario.libs.prefs.EncryptedPreferences createSecurePrefs( String password, String salt, String filename) {
    com.gartario.libs.prefs.EncryptedPreferences mPrefs= null;
    try {
      final AesCbcWithIntegrity.SecretKeys keys;
      keys = AesCbcWithIntegrity.generateKeyFromPassword(password,salt.getBytes(),1000);
      mPrefs = new com.gartario.libs.prefs.EncryptedPreferences(this, keys, filename);
      return mPrefs;
    } catch (GeneralSecurityException e) {
      com.orhanobut.logger.Logger.e(e, "");
    }
    return mPrefs;
  }

  public static void cancelRequests(Object tag) {
    final JieaApplication instance = getInstance();
    // Does not build the queue, so cancelling before any request exists is a no-op.
    if (instance != null && instance.requestQueue != null) {
      instance.requestQueue.cancelAll(tag);
    }
  }

  public static RequestQueue getRequestQueue() {
    final JieaApplication instance = getInstance();
    // The first call creates the shared queue, and later calls return the same one.
    return instance != null ? instance.createRequestQueue() : null;
  }

  public static synchronized JieaApplication getInstance() {
    return instance;
  }

  private RequestQueue createRequestQueue() {
    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(this, new OkHttpStack());
    }
    return requestQueue;
  }

  private void initAnalytics() {
    GrowingIO.startTracing(this, "");
    GrowingIO.setScheme("");

    // Tags the analytics user only when a uid is stored, that is, when it is not the -1 that
    // clearUserData writes.
    if ((Long) Const.userId.get() != -1) {
      GrowingIO.getInstance().setCS1("user_id", String.valueOf(Const.userId.get()));
    }

  }

  public void notifyLogout() {
    // No-op when no callback is registered.
    if (loginUpdate != null) {
      loginUpdate.onLoginUpdate();
    }
  }

  public void setLoginUpdate(ILoginUpdate update) {
    this.loginUpdate = update;
  }

  private void initDeviceId() {
    EgisDID didInstance = EgisDID.getInstance(this);

    EGISContext context = new EGISContext();
    context.setDeviceIdHostUrl("https://pws.payegis.com.cn/did");
    context.setAppId("");
    context.setAppIdKey("");
    // The Handler is created on the main thread during onCreate, so the service's answer is
    // handled on that thread.
    didInstance.init(getApplicationContext(),
        context, new DeviceIdCallback(this));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LogUtils.logInfo("", "application 启动时间1 : " + System.currentTimeMillis());
    // Set right after super.onCreate so that anything below calling getInstance, directly or
    // through Const.hasSimCard, sees this instance.
    instance = this;

    cn.jpush.android.api.JPushInterface.init(this);
    cn.jpush.android.api.JPushInterface.setDebugMode(false);
    com.orhanobut.logger.Logger.init("");
    com.gartario.libs.prefs.EncryptedPreferences h = createSecurePrefs("YOUR_SHARED_PASSWORD","YOUR_SHARED_SALT","QianZhanFile");
    // Must come before initAnalytics, which reads Const.userId through this holder.
    Const.preferences.setPreferences(h);

    initAnalytics();

    FMAgent.init(this, true);
    initDeviceId();

    LogUtils.logInfo("", "application 启动时间2 : " + System.currentTimeMillis());
  }


  public String getDeviceToken() {
    return deviceToken;
  }

  public String getPushToken(){
    return pushToken;
  }

  /**
   * The server's address, under which the H5 pages, pictures and uploads are found.
   */
  public String getChannelId(){
    return serverUrl;
  }

  /**
   * Same value as getChannelId, the serverUrl field.
   */
  public String getBaseUrl() { return getChannelId(); }

  /**
   * Logs the API path a screen is about to call.
   */
  public static void recordApiPath(String path) {
    LogUtils.logInfo("pb", "接口 : " + path);
  }

  /**
   * 开始定位
   */
  public void startLocation() {
    // Only the first call builds and starts the client, so changes to these options take effect
    // only for a new client.
    if (locationClient == null) {
      locationClient = new LocationClient(this);
      LocationClientOption option = new LocationClientOption();
      option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
      option.setCoorType("");
      // Periodic scan every 1000 * 60 * 5 = 300000 ms, that is, five minutes.
      option.setScanSpan(1000 * 60 * 5);
      option.setIsNeedAddress(true);
      option.setOpenGps(true);
      option.setLocationNotify(true);
      option.setIsNeedAltitude(true);
      option.setIgnoreKillProcess(false);
      option.setIsNeedLocationDescribe(true);
      option.setIsNeedLocationPoiList(true);
      locationClient.setLocOption(option);
      CoordinateConverter converter = new CoordinateConverter(this);
      locationClient.registerLocationListener(new LocationUpdateListener(this, converter));
      locationClient.start();
    }
  }

  public void removeLoginUpdate(ILoginUpdate update) {
    // Clears only when the same instance is registered, so a screen being torn down cannot drop a
    // newer screen's callback.
    if (update == loginUpdate) {
      loginUpdate = null;
    }
  }

  /**
   * Starts locating if need be; the listener gets the next location.
   */
  public void requestLocation(LocationListener listener) {
    setLocationListener(listener);
    isLocating = true;
    // startLocation has to run first, because locationClient stays null until it does.
    startLocation();
    locationClient.requestLocation();
  }

  public void setLocationListener(LocationListener listener) {
    if (listener != null && !locationListeners.contains(listener)) {
      locationListeners.add(listener);
    }
  }

  public void removeLocationListener(LocationListener listener) {
    // The listener is copied before each dispatch, so removing it during a callback is allowed and
    // takes effect from the next location.
    locationListeners.remove(listener);
  }

  public interface LocationListener {
    void onReceiveLocation(BDLocation location);
  }

  /**
   * Keeps the last location (converted to AMap coordinates) in Const and hands it to the waiting
   * listeners.
   */
  static class LocationUpdateListener implements BDLocationListener {
    private final JieaApplication app;
    private final CoordinateConverter converter;

    LocationUpdateListener(JieaApplication app, CoordinateConverter converter) {
      this.app = app;
      this.converter = converter;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
      // The flag is cleared for every callback, even null or address-less ones.
      isLocating = false;
      // Only locations with a non-empty address update Const; the others are still passed to the
      // listeners below.
      if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
        try {
          converter.from(CoordinateConverter.CoordType.BAIDU);
          converter.coord(new DPoint(location.getLatitude(), location.getLongitude()));
          DPoint point = converter.convert();
          Const.longitude.set(point.getLongitude() + "");
          Const.latitude.set(point.getLatitude() + "");
        } catch (Exception e) {
          // If conversion throws, the raw Baidu coordinates are stored instead.
          Const.longitude.set(location.getLongitude() + "");
          Const.latitude.set(location.getLatitude() + "");
        }
        Const.address.set(location.getAddrStr());
      }
      // Iterates a copy, so listeners may add or remove themselves while being notified.
      for (LocationListener listener : new ArrayList<>(app.locationListeners)) {
        listener.onReceiveLocation(location);
      }
    }
  }

  /**
   * Receives the device-id service's answer: a bundle entry whose JSON "data" holds the deviceId.
   */
  static class DeviceIdCallback extends Handler {
    private final JieaApplication app;

    DeviceIdCallback(JieaApplication app) {
      this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
      Bundle bundle = msg.getData();
      // Each bundle entry is parsed on its own: a bad entry is logged and the rest are still
      // tried, and a later successful entry overwrites an earlier one.
      for (String key : bundle.keySet()) {
        try {
          JSONObject result = new JSONObject(bundle.getString(key));
          if ("ERR-000".equals(result.optString("code"))) {
            // optString with a null fallback leaves the token null when "data" has no deviceId.
            app.deviceToken = new JSONObject(result.getString("data")).optString("deviceId", null);
          }
        } catch (Exception e) {
          LogUtils.logError(TAG, "device id: " + e.getMessage());
        }
      }
    }
  }
}
