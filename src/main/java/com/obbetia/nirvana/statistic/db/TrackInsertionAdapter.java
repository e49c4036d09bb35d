/*
 * Tells Room how to insert a TrackRecord into app_track, binding its fields in column order; a row
 * whose id conflicts is skipped.
 */
package com.obbetia.nirvana.statistic.db;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.obbetia.nirvana.statistic.TrackRecord;

class TrackInsertionAdapter extends EntityInsertionAdapter<TrackRecord> {
  TrackInsertionAdapter(TrackDao_Impl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final TrackDao_Impl dao;

  @Override
  public String createQuery() {
    // nullif turns a record id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. Any
    // other id is stored as given, and OR IGNORE skips the row if that id already exists.
    return "INSERT OR IGNORE INTO `app_track`(`id`,`source`,`type`,`state`,`content`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TrackRecord value) {
    stmt.bindLong(1, value.getRecordId());
    // A null string binds as SQL NULL, which the nullable TEXT columns accept.
    if (value.getActionId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getActionId());
    }
    if (value.getSessionId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSessionId());
    }
    stmt.bindLong(4, value.getStatus());
    if (value.getExtra() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getExtra());
    }
    stmt.bindLong(6, value.getCreateTime());
    stmt.bindLong(7, value.getUpdateTime());
  }
}
