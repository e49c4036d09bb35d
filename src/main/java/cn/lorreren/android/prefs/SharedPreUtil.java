/*
 * Keeps a cached profile in the app-private preferences file "fm_shared": saveProfileInfo stores
 * its timestamp, Base64-encoded data and encoded event code, and loadProfileInfo reads them back
 * and flags whether the profile must be fetched again. Every method reassigns the static prefs and
 * editor fields, so they hold whatever the latest call opened.
 */
package cn.lorreren.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import cn.lorreren.android.config.SdkConfig;
import cn.lorreren.android.model.ProfileInfo;
import cn.lorreren.android.device2.CommonUtil;

/**
 * 本地配置文件操作的工具类
 */
public final class SharedPreUtil {

	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;

	/**
	 * Opens the file through the application context, so the caller's Context is used only for the
	 * lookup.
	 */
	public static SharedPreferences.Editor getEditor(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("fm_shared", Context.MODE_PRIVATE);
		editor = prefs.edit();
		return editor;
	}

	public static SharedPreferences getDefaultPrefs(Context context) {
		return getPrefs(context, "fm_shared");
	}

	public static SharedPreferences getPrefs(Context context, String prefsName) {
		prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs;
	}

	/**
	 * 加载设备信息时间戳
	 */
	public static ProfileInfo loadProfileInfo(Context context) {
		ProfileInfo profileInfo = new ProfileInfo();

		prefs = getPrefs(context, "fm_shared");

		long t1 = prefs.getLong("", -1L);
		String t3 = prefs.getString("", "-1");
		boolean needReGenerator = false;
		String t2 = null;
		// The "-1" default means no data was stored; that sentinel is kept as data and forces a
		// refetch.
		if (t3.equals("-1")) {
			needReGenerator = true;
			t2 = t3;
		} else {
			// load from local
			t2 = new String(CommonUtil.base64Decode(t3));
		}
		profileInfo.timeStamp = t1;
		profileInfo.data = t2;

		String eventCode = prefs.getString("demote", null);
		if (eventCode != null) {
			String deEventCode = CommonUtil.decryptLocal(eventCode);
			// A failed decode falls back to "", so eventCode is never null after loading.
			if (deEventCode != null) {
				profileInfo.eventCode = deEventCode;
			} else {
				profileInfo.eventCode = "";
			}
		} else {
			profileInfo.eventCode = "";
		}

		// check if need reget profileInfo
		long intervalTime = System.currentTimeMillis() - t1;
		Logger.logDebug("SharedPreUtil", "intervalTime: " + intervalTime);
		// Example: with cacheInterval 60000 and a timestamp 90000 ms old, 90000 exceeds 60000, so
		// needReGet becomes true.
		if (needReGenerator || t1 == -1L || SdkConfig.cacheInterval < intervalTime) {
			profileInfo.needReGet = true;
		} else {
			profileInfo.needReGet = false;
		}
		Logger.logDebug("SharedPreUtil", "isRequestProfile: " + profileInfo.needReGet);

		return profileInfo;
	}

	/**
	 * 持久化设备信息时间戳
	 */
	public static void saveProfileInfo(Context context, ProfileInfo profileInfo) {
		if (profileInfo == null) {
			profileInfo = new ProfileInfo();
		}
		long t1 = profileInfo.timeStamp;
		String t2 = profileInfo.data;
		String t3 = profileInfo.eventCode;
		// Data must be non-null here, since getBytes is called on it.
		String t2Copy = CommonUtil.base64Encode(t2.getBytes());
		String t3Copy = CommonUtil.encryptLocal(t3);
		editor = getEditor(context);
		editor.putLong("", t1);
		editor.putString("", t2Copy);
		editor.putString("demote", t3Copy);
		// commit writes synchronously before returning.
		editor.commit();
	}

}
