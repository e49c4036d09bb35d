/*
 * Integer preference: stored text that isn't a decimal int makes get return the default.
 */
package com.gartario.libs.prefs;

public class IntPreference extends Preference<Integer> {

	public IntPreference(PreferenceHolder holder, String key, Integer defaultValue) {
		super(holder, key, defaultValue);
	}

	@Override
	protected Integer parse(String text) {
		return Integer.valueOf(text);
	}
}
