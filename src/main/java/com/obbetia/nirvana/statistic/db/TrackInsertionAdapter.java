package com.obbetia.nirvana.statistic.db;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;

import com.obbetia.nirvana.statistic.TrackRecord;

class TrackInsertionAdapter extends android.arch.persistence.room.c_2<TrackRecord> {
  TrackInsertionAdapter(TrackDao_Impl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final TrackDao_Impl dao;

  @Override
  public String c() {
    // nullif turns a record id of 0 into NULL, so a fresh id is assigned. A nonzero id that
    // already exists is ignored.
    return "INSERT OR IGNORE INTO `app_track`(`id`,`source`,`type`,`state`,`content`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void a(f stmt, TrackRecord value) {
    // Indexes follow the column list: actionId goes to source, sessionId to type, status to state,
    // and extra to content.
    stmt.a(1, value.getRecordId());
    if (value.getActionId() == null) {
      stmt.c(2);
    } else {
      stmt.a(2, value.getActionId());
    }
    if (value.getSessionId() == null) {
      stmt.c(3);
    } else {
      stmt.a(3, value.getSessionId());
    }
    stmt.a(4, value.getStatus());
    if (value.getExtra() == null) {
      stmt.c(5);
    } else {
      stmt.a(5, value.getExtra());
    }
    stmt.a(6, value.getCreateTime());
    stmt.a(7, value.getUpdateTime());
  }
}
