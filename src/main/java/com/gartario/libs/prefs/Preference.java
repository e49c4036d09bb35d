/*
 * Reads and writes one typed value as text through the holder's EncryptedPreferences. The store is
 * looked up on every call, so one set later takes effect at once. Subclasses supply only parse.
 */
package com.gartario.libs.prefs;

/**
 * One value under one key of a {@link PreferenceHolder}, kept as text.
 */
public abstract class Preference<T> {

	private final PreferenceHolder holder;
	private final String key;
	private final T defaultValue;

	protected Preference(PreferenceHolder holder, String key, T defaultValue) {
		this.holder = holder;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	protected abstract T parse(String text);

	public T get() {
		EncryptedPreferences prefs = holder.getPreferences();
		// No store yet, or no value under the key, gives the default.
		String text = prefs == null ? null : prefs.getString(key, null);
		if (text == null) {
			return defaultValue;
		}
		try {
			return parse(text);
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	public T getValue() {
		return get();
	}

	public void set(T value) {
		EncryptedPreferences prefs = holder.getPreferences();
		if (prefs != null) {
			// Without a store the write is dropped; a null value removes the key.
			prefs.putString(key, value == null ? null : String.valueOf(value));
		}
	}

	public void setValue(T value) {
		set(value);
	}
}
