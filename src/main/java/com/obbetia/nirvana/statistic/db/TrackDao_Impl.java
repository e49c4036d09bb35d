/*
 * Implements TrackDao over one RoomDatabase. Inserts and deletes go through the two statement
 * adapters, each inside its own transaction. loadRecords runs a bound query and maps every cursor
 * row to a TrackRecord by column name. Both adapters are built once in the constructor and share
 * the same database.
 */
package com.obbetia.nirvana.statistic.db;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.obbetia.nirvana.statistic.TrackRecord;

import java.util.ArrayList;
import java.util.List;

public class TrackDao_Impl implements TrackDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfTrackRecord;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackRecord;

  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackRecord = new TrackInsertionAdapter(this, __db);
    this.__deletionAdapterOfTrackRecord = new TrackDeletionAdapter(this, __db);
  }

  @Override
  public long insertRecord(TrackRecord trackRecord) {
    // setTransactionSuccessful() is reached only when the write above it did not throw, and
    // endTransaction() runs on every path.
    // delete follows the same order.
    __db.beginTransaction();
    try {
      // Returns the new row id. With a record id of 0 the insert adapter lets SQLite choose the
      // id. If the id already exists, the row is ignored, and Android's executeInsert then returns
      // -1.
      long _result = __insertionAdapterOfTrackRecord.insertAndReturnId(trackRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRecords(List<TrackRecord> tracks) {
    __db.beginTransaction();
    try {
      int __result = 0;
      // handleMultiple runs the id-bound DELETE once per element and sums the changed-row counts.
      // Ids that are not in the table add 0, and an empty list gives 0.
      __result += __deletionAdapterOfTrackRecord.handleMultiple(tracks);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackRecord> loadRecords(int limit) {
    final String _sql = "SELECT * FROM app_track limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit fills the single placeholder. A limit of 0 yields an empty list, and SQLite treats
    // a negative LIMIT as no bound. There is no ORDER BY, so SQLite decides which rows come back.
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a missing column throws IllegalArgumentException before
      // any row is read. actionId comes from source, sessionId from type, status from state and
      // extra from content.
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfActionId = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<TrackRecord> _result = new ArrayList<TrackRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackRecord _item;
        _item = new TrackRecord();
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final String _tmpActionId;
        _tmpActionId = _cursor.getString(_cursorIndexOfActionId);
        _item.setActionId(_tmpActionId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps both from leaking
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
