/*
 * Formats epoch milliseconds as text in the default time zone, using the Chinese locale for
 * pattern letters.
 */
package com.gartario.libs.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static final String DEFAULT_PATTERN = "yyyy-MM-dd";

	public static String formatDate(long time) {
		return formatDate(time, DEFAULT_PATTERN);
	}

	/**
	 * An empty pattern formats with {@link #DEFAULT_PATTERN}.
	 */
	public static String formatDate(long time, String pattern) {
		// A new formatter is built on every call, so calls from several threads share no formatter
		// state.
		return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.CHINA).format(new Date(time));
	}

	public static String format(long time, String pattern) {
		return formatDate(time, pattern);
	}
}
