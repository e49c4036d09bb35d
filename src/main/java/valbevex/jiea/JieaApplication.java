package valbevex.jiea;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.net.ILoginUpdate;
import valbevex.jiea.net.OkHttpStack;
import valbevex.jiea.utils.LogUtils;

import android.app.Application;

import cn.lorreren.android.FMAgent;

import com.amap.api.location.CoordinateConverter;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.LocationClientOption;
import com.baidu.location.g_2;
import com.dorsatec.sdk.security.base.EGISContext;
import com.dorsatec.sdk.security.base.EgisDID;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.security.GeneralSecurityException;

public class JieaApplication extends Application {

  static final String TAG = JieaApplication.class.getSimpleName();

  private static JieaApplication instance = null;

  private ILoginUpdate loginUpdate;

  private g_2 locationClient;

  private RequestQueue requestQueue;

  public String serverUrl = "http://203.0.113.10:8080/credit-app-server";
  String deviceToken;
  String pushToken;

  private com.gartario.libs.prefs.EncryptedPreferences createSecurePrefs( String password, String salt, String filename) {
    com.gartario.libs.prefs.EncryptedPreferences mPrefs= null;
    try {
      final AesCbcWithIntegrity.b keys;
      keys = AesCbcWithIntegrity.a(password,salt.getBytes(),1000);
      mPrefs = new com.gartario.libs.prefs.EncryptedPreferences(this, keys, filename);
      return mPrefs;
    } catch (GeneralSecurityException e) {
      com.orhanobut.logger.a_2.a(e);
    }
    return mPrefs;
  }

  public static void cancelRequests(Object tag) {
    final JieaApplication instance = getInstance();
    if (instance != null && instance.requestQueue != null) {
      instance.requestQueue.cancelAll(tag);
    }
  }

  public static RequestQueue getRequestQueue() {
    final JieaApplication instance = getInstance();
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

    if ((Long) Const.userId.get() != -1) {
      GrowingIO.getInstance().setCS1("user_id", String.valueOf(Const.userId.get()));
    }

  }

  public void notifyLogout() {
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
    didInstance.init(getApplicationContext(),
        context, new DeviceIdCallback(this));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LogUtils.logInfo("", "application 启动时间1 : " + System.currentTimeMillis());
    instance = this;

    cn.jpush.android.api.d.a(this);
    cn.jpush.android.api.d.a(false);
    com.orhanobut.logger.a_2.a("");
    com.gartario.libs.prefs.EncryptedPreferences h = createSecurePrefs("YOUR_SHARED_PASSWORD","YOUR_SHARED_SALT","QianZhanFile");
    Const.preferences.setPreferences(h);

    initAnalytics();

    FMAgent.a(this, true);
    initDeviceId();

    LogUtils.logInfo("", "application 启动时间2 : " + System.currentTimeMillis());
  }


  public String getDeviceToken() {
    return deviceToken;
  }

  public String getPushToken(){
    return pushToken;
  }

  public String getChannelId(){
    return "";
  }

  /**
   * 开始定位
   */
  public void startLocation() {
    if (locationClient == null) {
      locationClient = new g_2(this);
      LocationClientOption option = new LocationClientOption();
      option.a(LocationClientOption.LocationMode.Hight_Accuracy);
      option.a("");
      option.a(1000 * 60 * 5);
      option.a(true);
      option.b(true);
      option.c(true);
      option.f(true);
      option.g(false);
      option.d(true);
      option.e(true);
      locationClient.a(option);
      CoordinateConverter converter = new CoordinateConverter(this);
      locationClient.b(new LocationUpdateListener(this, converter));
      locationClient.b();
    }
  }

  public void removeLoginUpdate(ILoginUpdate update) {
    if (update == loginUpdate) {
      loginUpdate = null;
    }
  }
}
