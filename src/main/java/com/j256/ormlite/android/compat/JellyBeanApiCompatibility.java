/*
 * Adds query cancellation: each hook owns an Android CancellationSignal, and rawQuery passes that
 * signal into the query, so cancel on the hook aborts the running query.
 */
package com.j256.ormlite.android.compat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;

public class JellyBeanApiCompatibility extends BasicApiCompatibility {

	@Override
	public CancellationHook createCancellationHook() {
		return new JellyBeanCancellationHook();
	}

	@Override
	public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHook cancellationHook) {
		Cursor cursor;
		// A null hook, such as the one the basic version returns, falls back to a query without a
		// signal.
		if (cancellationHook == null) {
			cursor = SQLiteInstrumentation.rawQuery(db, sql, selectionArgs);
		} else {
			// The cast assumes the hook was created by createCancellationHook here; a hook of any
			// other type throws ClassCastException.
			CancellationSignal androidCancellationSignal =
					((JellyBeanCancellationHook) cancellationHook).cancellationSignal;
			cursor = SQLiteInstrumentation.rawQuery(db, sql, selectionArgs, androidCancellationSignal);
		}
		return cursor;
	}

	protected static class JellyBeanCancellationHook implements CancellationHook {
		/**
		 * A CancellationSignal cannot be reset, so once cancel runs this hook stays cancelled.
		 */
		private final CancellationSignal cancellationSignal = new CancellationSignal();

		public JellyBeanCancellationHook() {
		}

		@Override
		public void cancel() {
			cancellationSignal.cancel();
		}
	}
}
