/*
 * String preference: the stored text comes back unchanged, so parsing never falls back to the
 * default.
 */
package com.gartario.libs.prefs;

public class StringPreference extends Preference<String> {

	public StringPreference(PreferenceHolder holder, String key, String defaultValue) {
		super(holder, key, defaultValue);
	}

	@Override
	protected String parse(String text) {
		return text;
	}
}
