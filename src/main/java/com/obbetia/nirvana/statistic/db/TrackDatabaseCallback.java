/*
 * Supplies the schema steps that Room's open helper runs for the track database: creating and
 * dropping tables, forwarding create and open events to registered callbacks, and checking after a
 * migration that app_track has the expected shape. It holds a TrackDatabase_Impl to reach the
 * callback list and the open hook.
 */
package com.obbetia.nirvana.statistic.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class TrackDatabaseCallback extends RoomOpenHelper.Delegate {
  TrackDatabaseCallback(TrackDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  final TrackDatabase_Impl database;

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
      // Column names, types and NOT NULL flags must match the expected schema in validateMigration() and the bind
      // order in TrackInsertionAdapter.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `app_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT, `type` TEXT, `state` INTEGER NOT NULL, `content` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
      // The master table keeps the schema identity hash in a single row, which the open helper
      // compares against the hash it was given when the database is opened.
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c0f400c9093d25aaed4b3436a1eadb15\")");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Only app_track is dropped; room_master_table stays and is rewritten when createAllTables
    // runs again.
    _db.execSQL("DROP TABLE IF EXISTS `app_track`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // The database handle and invalidation tracker are set up before the registered callbacks run,
    // so a callback's onOpen sees an initialised database.
    database.onOpen(_db);
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onOpen(_db);
      }
    }
  }

  @Override
  protected void validateMigration(SupportSQLiteDatabase _db) {
    // Each expected column gives its name, SQL type, NOT NULL flag and primary-key position. Only
    // id is a key, at position 1.
    final HashMap<String, TableInfo.Column> _columnsAppTrack = new HashMap<String, TableInfo.Column>(7);
    _columnsAppTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    _columnsAppTrack.put("source", new TableInfo.Column("source", "TEXT", false, 0));
    _columnsAppTrack.put("type", new TableInfo.Column("type", "TEXT", false, 0));
    _columnsAppTrack.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
    _columnsAppTrack.put("content", new TableInfo.Column("content", "TEXT", false, 0));
    _columnsAppTrack.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
    _columnsAppTrack.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAppTrack = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAppTrack = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAppTrack = new TableInfo("app_track", _columnsAppTrack, _foreignKeysAppTrack, _indicesAppTrack);
    final TableInfo _existingAppTrack = TableInfo.read(_db, "app_track");
    // Any difference in columns, foreign keys or indices from the live table throws with both
    // descriptions, so the open fails instead of running on a mismatched table.
    if (! _infoAppTrack.equals(_existingAppTrack)) {
      throw new IllegalStateException("Migration didn't properly handle app_track(com.obbetia.nirvana.statistic.TrackDataEntity).\n"
              + " Expected:\n" + _infoAppTrack + "\n"
              + " Found:\n" + _existingAppTrack);
    }
  }
}
