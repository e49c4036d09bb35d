package com.gartario.libs.prefs;

/**
 * The store the app's preferences read and write; until one is set they give their defaults.
 */
public class PreferenceHolder {

	private EncryptedPreferences preferences;

	public void setPreferences(EncryptedPreferences preferences) {
		this.preferences = preferences;
	}

	public EncryptedPreferences getPreferences() {
		return preferences;
	}
}
