/*
 * Delegates the blank and contains checks to CommonUtil, and adds an MD5 digest in lowercase hex.
 */
package cn.lorreren.android.device2;

import java.security.MessageDigest;

/**
 * 字符串工具：判空、包含与MD5
 */
public final class StringUtil {

	public static boolean isBlank(String s) {
		return CommonUtil.isBlank(s);
	}

	public static boolean containsAny(String s, String[] parts) {
		return CommonUtil.containsAny(s, parts);
	}

	/**
	 * 小写十六进制的MD5，失败返回空串
	 */
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops sign extension, so byte -1 prints as "ff"; each byte
				// gives two digits, 32 chars in total.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Null input also ends here, through the exception thrown by getBytes.
			return "";
		}
	}
}
