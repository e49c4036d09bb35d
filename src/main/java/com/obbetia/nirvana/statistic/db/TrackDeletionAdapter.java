package com.obbetia.nirvana.statistic.db;

import a.a.b.a.f;

import android.arch.persistence.room.RoomDatabase;

import com.obbetia.nirvana.statistic.TrackRecord;

class TrackDeletionAdapter extends android.arch.persistence.room.b_2<TrackRecord> {
  TrackDeletionAdapter(TrackDao_Impl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final TrackDao_Impl dao;

  @Override
  public String c() {
    // Only the id is matched. A record whose id is still 0 removes nothing, since AUTOINCREMENT
    // ids start at 1.
    return "DELETE FROM `app_track` WHERE `id` = ?";
  }

  @Override
  public void a(f stmt, TrackRecord value) {
    stmt.a(1, value.getRecordId());
  }
}
