package com.obbetia.nirvana.statistic.db;

import a.a.b.a.b_2;

import android.arch.persistence.room.h;

import java.util.HashMap;
import java.util.HashSet;

class TrackDatabaseCallback extends h.a_2 {
  TrackDatabaseCallback(TrackDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  final TrackDatabase_Impl database;

  @Override
  public void a(b_2 _db) {
      // Column names, types and NOT NULL flags must match the expected schema in e() and the bind
      // order in TrackInsertionAdapter.
      _db.f("CREATE TABLE IF NOT EXISTS `app_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT, `type` TEXT, `state` INTEGER NOT NULL, `content` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
      _db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Row 42 holds the same hash that is passed first in TrackDatabase_Impl, and the two must
      // stay equal.
      _db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c0f400c9093d25aaed4b3436a1eadb15\")");
  }

  @Override
  public void b(b_2 _db) {
    // Dropping app_track removes every stored record.
    _db.f("DROP TABLE IF EXISTS `app_track`");
  }

  @Override
  protected void c(b_2 _db) {
    // The callback list may be null, so it is checked before each loop.
    if (database.f_3 != null) {
      for (int _i = 0, _size = database.f_3.size(); _i < _size; _i++) {
        database.f_3.get(_i).a(_db);
      }
    }
  }

  @Override
  public void d(b_2 _db) {
    database.a_4 = _db;
    database.a(_db);
    if (database.f_3 != null) {
      for (int _i = 0, _size = database.f_3.size(); _i < _size; _i++) {
        database.f_3.get(_i).b(_db);
      }
    }
  }

  @Override
  protected void e(b_2 _db) {
    // The third argument is true exactly for the NOT NULL columns, and the fourth is 1 only for
    // the primary key id.
    final HashMap<String, android.arch.persistence.room.b.a_2.a_3> _columnsAppTrack = new HashMap<String, android.arch.persistence.room.b.a_2.a_3>(7);
    _columnsAppTrack.put("id", new android.arch.persistence.room.b.a_2.a_3("id", "INTEGER", true, 1));
    _columnsAppTrack.put("source", new android.arch.persistence.room.b.a_2.a_3("source", "TEXT", false, 0));
    _columnsAppTrack.put("type", new android.arch.persistence.room.b.a_2.a_3("type", "TEXT", false, 0));
    _columnsAppTrack.put("state", new android.arch.persistence.room.b.a_2.a_3("state", "INTEGER", true, 0));
    _columnsAppTrack.put("content", new android.arch.persistence.room.b.a_2.a_3("content", "TEXT", false, 0));
    _columnsAppTrack.put("create_time", new android.arch.persistence.room.b.a_2.a_3("create_time", "INTEGER", true, 0));
    _columnsAppTrack.put("update_time", new android.arch.persistence.room.b.a_2.a_3("update_time", "INTEGER", true, 0));
    final HashSet<android.arch.persistence.room.b.a_2.b_2> _foreignKeysAppTrack = new HashSet<android.arch.persistence.room.b.a_2.b_2>(0);
    final HashSet<android.arch.persistence.room.b.a_2.d_2> _indicesAppTrack = new HashSet<android.arch.persistence.room.b.a_2.d_2>(0);
    final android.arch.persistence.room.b.a_2 _infoAppTrack = new android.arch.persistence.room.b.a_2("app_track", _columnsAppTrack, _foreignKeysAppTrack, _indicesAppTrack);
    final android.arch.persistence.room.b.a_2 _existingAppTrack = android.arch.persistence.room.b.a_2.a(_db, "app_track");
    // Any difference from the live table throws IllegalStateException, with both schemas in the
    // message.
    if (! _infoAppTrack.equals(_existingAppTrack)) {
      throw new IllegalStateException("Migration didn't properly handle app_track(com.obbetia.nirvana.statistic.TrackDataEntity).\n"
              + " Expected:\n" + _infoAppTrack + "\n"
              + " Found:\n" + _existingAppTrack);
    }
  }
}
