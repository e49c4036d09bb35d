package cn.lorreren.android.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;

import cn.lorreren.android.device2.CommonUtil;
import cn.lorreren.android.prefs.Logger;
import cn.lorreren.android.prefs.PermissionUtil;
import cn.lorreren.android.prefs.SharedPreUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class DeviceIdGatherer
{
	static SharedPreferences prefs = null;
	static boolean externalRemovable;
	static String cachedId = "";
	public static String fallbackId = "null";

	public static String loadDeviceId(Context context)
	{
		if (prefs == null)
			prefs = SharedPreUtil.getDefaultPrefs(context);
		String idInSettings = readSettingsId(context);
		String idInSettigs = stripStoragePrefix(addStoragePrefix(idInSettings, 0), 0);
		String idInShared = readSharedPrefId(context);
		String idInShared1 = stripStoragePrefix(addStoragePrefix(idInShared, 1), 1);
		String idInInternal = readIdFromStorage(".fraudmetrixid");
		String idInInternal1 = stripStoragePrefix(addStoragePrefix(idInInternal, 2), 2);
		externalRemovable = isStorageRemovable();
		String idInExternal = readExternalStorageId(".fraudmetrixid");
		String idInExternal1 = stripStoragePrefix(addStoragePrefix(idInExternal, 3), 3);

		String[] allIds = { idInSettigs, idInShared1, idInInternal1, idInExternal1 };

		// The first non-blank id, in order of storage location, wins
		for (String id : allIds)
		{
			if (!CommonUtil.isBlank(id))
			{
				cachedId = id;
				break;
			}
		}
		if (CommonUtil.isBlank(cachedId))
		{
			if(fallbackId.equals("null"))
			{
				String fallbackId1 = generateFallbackId(context);
				cachedId = fallbackId1;
			}
			else
			{
				cachedId = fallbackId;
			}
		}
		// Write the chosen id back to every location that does not hold it yet
		Thread saveIdThread = new Thread(new DeviceIdSaveTask(idInSettigs, context, idInShared1, idInInternal1, idInExternal1));
		saveIdThread.start();
		return cachedId;
	}

	private static String readFileText(File file)
	{
		String fileText = null;
		try
		{
			if ((file.exists()) && (file.canRead()))
			{
				FileInputStream inputStream = new FileInputStream(file);
				byte[] buffer = new byte[1024];
				int length = inputStream.read(buffer);
				inputStream.close();
				if (length > 0)
					fileText = new String(buffer, 0, length);
				else
					fileText = "";
			}
		}
		catch (IOException e)
		{
			Logger.logDebug("DeviceIDGatherer", "读取文件中deviceid异常！");
			if (Logger.verbose)
				e.printStackTrace();
			fileText = null;
		}
		return fileText;
	}

	public static String readIdFromStorage(String fileName)
	{
		String resultStr = null;
		try
		{
			// Look in the root, its writable subdirectories and their writable subdirectories
			File rootPath = new File("/");
			if (rootPath.canWrite())
			{
				resultStr = readFileText(new File(rootPath, fileName));
				if (!CommonUtil.isBlank(resultStr))
				{
					return resultStr;
				}
			}
			for (File dir : new File("/").listFiles()) {
				if ((dir.isDirectory()) &&
					(!"/sdcard".equals(dir.getAbsolutePath()))) {
					if (dir.canWrite()) {
						resultStr = readFileText(new File(dir, fileName));
						if (!CommonUtil.isBlank(resultStr)) {
							return resultStr;
						}
					}
					if (dir.listFiles() != null)
						for (File subDir : dir.listFiles())
							if (subDir.isDirectory())
							{
								if (subDir.canWrite()) {
									resultStr = readFileText(new File(subDir, fileName));
									if (!CommonUtil.isBlank(resultStr)) {
										return resultStr;
									}
								}
							}
				}
			}
		}
		catch (Exception e) {
			Logger.logDebug("DeviceIDGatherer", "");
			if (Logger.verbose) {
				e.printStackTrace();
			}
			resultStr = null;
		}

		return resultStr;
	}

	static void writeFileText(File file, String s)
	{

		try
		{
			FileOutputStream fos = new FileOutputStream(file);
			try
			{
				fos.write(s.getBytes());
			}
			finally
			{
				fos.close();
			}
			// Make the file readable by everyone
            if (PermissionUtil.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
                if (!file.setReadable(true, false)) {
                    Runtime.getRuntime().exec(new String[] { "chmod", "444", file.getAbsolutePath() });
                }
            } else {
                Method setReadable = file.getClass().getMethod("setReadable", Boolean.TYPE, Boolean.TYPE);
                setReadable.invoke(file, true, false);
            }
		}
		catch (Exception e)
		{
			Logger.logDebug("DeviceIDGatherer", "文件中写devicesid异常！");
			if (Logger.verbose) {
				e.printStackTrace();
			}
		}
	}

	public static String generateFallbackId(Context context)
	{
		String generateFalId = null;
		try
		{
			String UDID = SharedPreUtil.getPrefs(context, "fmUdid_prefs").getString("fmUdid", null);
			if (CommonUtil.isBlank(UDID)) {
				SecureRandom sr = new SecureRandom();
				BigInteger bigInt1 = new BigInteger(64, sr);
				BigInteger bigInt2 = new BigInteger(64, sr);
				generateFalId = bigInt1.toString(16) + bigInt2.toString(16);
			}
			else
				generateFalId = UDID;
		}
		catch (Exception e) {
			Logger.logDebug("DeviceIDGatherer", "");
			if (Logger.verbose) {
				e.printStackTrace();
			}
			generateFalId = null;
		}
		return generateFalId;
	}

	public static String readExternalStorageId(String deviceIdFileName)
	{
		String str = "";
		try {
			String storageState = Environment.getExternalStorageState();
			if ("mounted".equals(storageState)) {
				File ExternalStorageDirectory = Environment.getExternalStorageDirectory();
				str = readFileText(new File(ExternalStorageDirectory, deviceIdFileName));
			}
		}
		catch (Exception e) {
			Logger.logDebug("DeviceIDGatherer", "");
			if (Logger.verbose) {
				e.printStackTrace();
			}
		}
		return str;
	}

	// Each storage location tags the stored id with its own prefix; a value without it is rejected
	private static String stripStoragePrefix(String value, int location)
	{
		String result = null;
		if (value != null) {
			if (location == 0) {
				if (value.startsWith("settings"))
					result = value.substring("settings".length());
			}
			else if (location == 1) {
				if (value.startsWith("sharepre"))
					result = value.substring("sharepre".length());
			}
			else if (location == 2) {
				if (value.startsWith("instoage")) {
					result = value.substring("instoage".length());
				}
			}
			else if (location == 3) {
				if (value.startsWith("exstoage")) {
					result = value.substring("exstoage".length());
				}
			}
		}
		return result;
	}

	public static String loadFromSharedPrefs(Context context)
	{
		String sharedPrefsId = readSharedPrefId(context);
		String sharedPrefsIdStripped = stripStoragePrefix(addStoragePrefix(sharedPrefsId, 1), 1);
		return sharedPrefsIdStripped;
	}

	private static String addStoragePrefix(String value, int location)
	{
		String decryptedKey = "";
		if (CommonUtil.isBlank(value)) {
			decryptedKey = "";
		}
		else {
			String decryptKey = "";
			String decryptVecto = "";
			switch (location) {
			case 0:
				decryptKey = "";
				decryptVecto = "";
				break;
			case 1:
				decryptKey = "";
				decryptVecto = "";
				break;
			case 2:
				decryptKey = "";
				decryptVecto = "";
				break;
			case 3:
				decryptKey = "";
				decryptVecto = "";
				break;
			default:
				return "";
			}
			decryptedKey = CommonUtil.decryptAes(value, decryptKey, decryptVecto);
		}
		return decryptedKey;
	}

	private static boolean isStorageRemovable()
	{
		boolean result = true;
		try {
			if (PermissionUtil.isSdkAtLeast(9)) {
				result = Environment.isExternalStorageRemovable();
			}
			else {
				Class[] paramsClasses = new Class[0];
				Method method = Environment.class.getMethod("isExternalStorageRemovable", paramsClasses);
				Boolean validate = (Boolean)method.invoke(null, new Object[0]);
				result = validate.booleanValue();
			}
		} catch (Exception e) {
			Logger.logDebug("DeviceIDGatherer", "");
			if (Logger.verbose) {
				e.printStackTrace();
			}
			result = true;
		}
		return result;
	}

	public static String loadFromSettings(Context context)
	{
		String deviceIdFettings = readSettingsId(context);
		String addedAndStrippedId = stripStoragePrefix(addStoragePrefix(deviceIdFettings, 0), 0);
		return addedAndStrippedId;
	}

	private static String readSettingsId(Context context)
	{
		String resultStr = null;
		try {
			boolean see = PermissionUtil.hasPermission(context, "android.permission.WRITE_SETTINGS");
			if (see) {
				resultStr = Settings.System.getString(context.getContentResolver(), "FmDeviceID");
			}
		}
		catch (Exception e) {
			Logger.logDebug("DeviceIDGatherer", "");
			if (Logger.verbose) {
				e.printStackTrace();
			}
			resultStr = null;
		}
		return resultStr;
	}

	private static String readSharedPrefId(Context context)
	{
		String readStr = null;
		try {
			SharedPreferences sp;
			if (prefs == null) {
				prefs = SharedPreUtil.getDefaultPrefs(context);
			}
			readStr = prefs.getString("FmDeviceID", "");
			// Fall back to the app's default preferences
			if (CommonUtil.isBlank(readStr)) {
				sp = PreferenceManager.getDefaultSharedPreferences(context);
				prefs = sp;
				readStr = prefs.getString("FmDeviceID", "");
			}

		}
		catch (Exception e) {
			Logger.logDebug("DeviceIDGatherer", "");
			if (Logger.verbose) {
				e.printStackTrace();
			}
			readStr = null;
		}
		return readStr;
	}
}
