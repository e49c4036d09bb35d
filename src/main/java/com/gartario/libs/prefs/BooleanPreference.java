/*
 * Boolean preference: any stored text other than "true", ignoring case, reads as false.
 */
package com.gartario.libs.prefs;

public class BooleanPreference extends Preference<Boolean> {

	public BooleanPreference(PreferenceHolder holder, String key, Boolean defaultValue) {
		super(holder, key, defaultValue);
	}

	@Override
	protected Boolean parse(String text) {
		return Boolean.valueOf(text);
	}
}
