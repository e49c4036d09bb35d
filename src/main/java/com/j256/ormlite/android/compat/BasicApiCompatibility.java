/*
 * Fallback with no cancellation support: it hands out no hook and sends each raw query through the
 * instrumentation wrapper, ignoring any hook passed in.
 */
package com.j256.ormlite.android.compat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;

public class BasicApiCompatibility implements ApiCompatibility {

	@Override
	public CancellationHook createCancellationHook() {
		return null;
	}

	@Override
	public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHook cancellationHook) {
		return SQLiteInstrumentation.rawQuery(db, sql, selectionArgs);
	}
}
