/*
 * Tells Room how to delete a TrackRecord. The statement matches on id alone, bound from
 * getRecordId, so the record's other fields do not affect which row is removed.
 */
package com.obbetia.nirvana.statistic.db;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.obbetia.nirvana.statistic.TrackRecord;

class TrackDeletionAdapter extends EntityDeletionOrUpdateAdapter<TrackRecord> {
  TrackDeletionAdapter(TrackDao_Impl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final TrackDao_Impl dao;

  @Override
  public String createQuery() {
    return "DELETE FROM `app_track` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TrackRecord value) {
    stmt.bindLong(1, value.getRecordId());
  }
}
