package com.gartario.libs.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

/**
 * A preferences file whose values are stored encrypted with the given keys.
 */
public class EncryptedPreferences {

	private final SharedPreferences preferences;
	private final AesCbcWithIntegrity.SecretKeys keys;

	public EncryptedPreferences(Context context, AesCbcWithIntegrity.SecretKeys keys, String fileName) {
		this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		this.keys = keys;
	}

	/**
	 * The stored value, or defValue when there is none or it can't be decrypted with these keys.
	 */
	public String getString(String key, String defValue) {
		String stored = preferences.getString(key, null);
		if (stored == null) {
			return defValue;
		}
		try {
			return AesCbcWithIntegrity.decryptString(new AesCbcWithIntegrity.CipherTextIvMac(stored), keys);
		} catch (GeneralSecurityException | UnsupportedEncodingException | IllegalArgumentException e) {
			return defValue;
		}
	}

	/**
	 * A null value removes the key.
	 */
	public void putString(String key, String value) {
		if (value == null) {
			preferences.edit().remove(key).apply();
			return;
		}
		try {
			preferences.edit().putString(key, AesCbcWithIntegrity.encrypt(value, keys).toString()).apply();
		} catch (GeneralSecurityException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
