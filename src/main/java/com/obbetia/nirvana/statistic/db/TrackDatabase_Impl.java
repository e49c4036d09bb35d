/*
 * Concrete TrackDatabase that builds the SQLite open helper with TrackDatabaseCallback as its
 * schema delegate. It tracks changes to app_track, wipes the table on request and hands out a
 * single lazily created DAO. TrackDatabaseCallback calls back into callbacks() and onOpen() while
 * the database opens.
 */
package com.obbetia.nirvana.statistic.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.List;

public class TrackDatabase_Impl extends TrackDatabase {
  private volatile TrackDao _trackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given version 1, and the helper is given an identity hash and a legacy hash
    // to check against what the database file stores.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new TrackDatabaseCallback(this, 1), "c0f400c9093d25aaed4b3436a1eadb15", "832e2cea6931a2dbf5d016424154ec2d");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "app_track");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_track`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends because SQLite refuses VACUUM
      // inside a transaction. The inTransaction check skips VACUUM while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * RoomDatabase's protected state, for TrackDatabaseCallback, which is no subclass.
   */
  List<RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  void onOpen(SupportSQLiteDatabase _db) {
    mDatabase = _db;
    internalInitInvalidationTracker(_db);
  }

  @Override
  public TrackDao getTrackDao() {
    // Double-checked creation on the volatile field gives every caller the same TrackDao_Impl.
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }
}
