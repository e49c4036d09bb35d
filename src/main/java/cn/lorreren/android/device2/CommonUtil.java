/*
 * Provides string helpers, the report map, a JSON success check and AES/CBC with Base64 in both
 * directions. buildRequestMap reads the session id and version from FMAgent, so its values depend
 * on FMAgent.init having run. encryptAes and decryptAes build their cipher through the same
 * private aes() setup, so text encrypted with one key and iv decrypts only with that same pair;
 * encryptLocal and decryptLocal fix that pair for local storage. Failures are logged and returned
 * as null or false rather than thrown.
 */
package cn.lorreren.android.device2;

import android.util.Base64;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.prefs.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 字符串、请求参数、AES与Base64的工具类
 */
public final class CommonUtil {

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * 每两个相邻字符互换位置，"abcde" 得到 "badce"
	 */
	public static String scrambleString(String s) {
		if (s == null) {
			return null;
		}
		char[] chars = s.toCharArray();
		// The loop stops before an unpaired last char, so "abc" gives "bac" with 'c' left in
		// place; an empty string comes back empty.
		for (int i = 0; i + 1 < chars.length; i += 2) {
			char c = chars[i];
			chars[i] = chars[i + 1];
			chars[i + 1] = c;
		}
		return new String(chars);
	}

	/**
	 * s 是否包含 parts 中的任意一项
	 */
	public static boolean containsAny(String s, String[] parts) {
		if (s == null || parts == null) {
			return false;
		}
		for (String part : parts) {
			// Null entries are skipped; an empty part counts as a match for any s, because
			// contains("") is true.
			if (part != null && s.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 组装上报参数：类型、会话、SDK版本和数据
	 */
	public static Map<String, String> buildRequestMap(int type, String data) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", String.valueOf(type));
		// This stays "" until FMAgent.init has set a session id.
		map.put("session_id", FMAgent.getSessionId());
		map.put("version", FMAgent.getVersion());
		map.put("data", data);
		return map;
	}

	/**
	 * 服务端返回 {"success":true,...} 时为成功
	 */
	public static boolean isSuccessResponse(String response) {
		try {
			// Null or non-JSON text throws and is caught here as false; valid JSON without a
			// "success" key also gives false through optBoolean.
			return new JSONObject(response).optBoolean("success");
		} catch (Exception e) {
			Logger.logDebug("CommonUtil", "response is not json");
			return false;
		}
	}

	/**
	 * 按分隔符拆分，空串得到空列表
	 */
	public static List<String> splitString(String s, String separator) {
		List<String> list = new ArrayList<String>();
		// Whitespace-only input counts as blank, so "  " gives an empty list rather than a
		// one-element list.
		if (isBlank(s)) {
			return list;
		}
		int start = 0;
		int index;
		// Each match closes a piece, so "a,,b" with "," gives "a", "" and "b", and a trailing
		// separator adds a final "".
		while ((index = s.indexOf(separator, start)) >= 0) {
			list.add(s.substring(start, index));
			start = index + separator.length();
		}
		list.add(s.substring(start));
		return list;
	}

	/**
	 * AES/CBC加密后Base64编码；key与iv按字节补零或截断到16字节
	 */
	public static String encryptAes(String value, String key, String iv) {
		try {
			// A null value throws inside the try and comes back as null, like any cipher error.
			byte[] encrypted = aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.getBytes("UTF-8"));
			return base64Encode(encrypted);
		} catch (Exception e) {
			Logger.logDebug("CommonUtil", "aes encrypt error");
			if (Logger.verbose) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * encryptAes的逆运算，失败返回null
	 */
	public static String decryptAes(String value, String key, String iv) {
		try {
			byte[] decrypted = aes(Cipher.DECRYPT_MODE, key, iv).doFinal(base64Decode(value));
			return new String(decrypted, "UTF-8");
		} catch (Exception e) {
			Logger.logDebug("CommonUtil", "aes decrypt error");
			if (Logger.verbose) {
				e.printStackTrace();
			}
			return null;
		}
	}

	private static Cipher aes(int mode, String key, String iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// Arrays.copyOf pads with zero bytes or truncates to exactly 16 bytes (AES-128). For
		// example, key "abc" becomes 3 bytes plus 13 padding bytes. Multi-byte UTF-8 characters
		// count as several bytes toward the 16.
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes("UTF-8"), 16), "AES"),
				new IvParameterSpec(Arrays.copyOf(iv.getBytes("UTF-8"), 16)));
		return cipher;
	}

	public static String base64Encode(byte[] data) {
		// NO_WRAP gives one line with no line breaks, and base64Decode must use the same flag to
		// read it back.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] base64Decode(String s) {
		return Base64.decode(s, Base64.NO_WRAP);
	}

	/**
	 * 本地存储用的加密，null原样返回
	 */
	public static String encryptLocal(String s) {
		// Null passes through unchanged so an absent value round-trips; any other failure returns
		// null, as in encryptAes.
		return s == null ? null : encryptAes(s, "", "");
	}

	public static String decryptLocal(String s) {
		return s == null ? null : decryptAes(s, "", "");
	}
}
