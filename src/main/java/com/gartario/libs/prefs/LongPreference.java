/*
 * Long preference: stored text that isn't a decimal long gives the default.
 */
package com.gartario.libs.prefs;

public class LongPreference extends Preference<Long> {

	public LongPreference(PreferenceHolder holder, String key, Long defaultValue) {
		super(holder, key, defaultValue);
	}

	@Override
	protected Long parse(String text) {
		return Long.valueOf(text);
	}
}
