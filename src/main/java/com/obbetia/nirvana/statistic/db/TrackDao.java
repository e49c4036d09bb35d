/*
 * Declares the Room access contract for the app_track table: insert one TrackRecord, read up to a
 * given number of rows, and delete a batch of records by entity.
 */
package com.obbetia.nirvana.statistic.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.obbetia.nirvana.statistic.TrackRecord;

import java.util.List;

@Dao
public interface TrackDao {
    // 5：冲突时忽略
    @Insert(onConflict = 5)
    long insertRecord(TrackRecord trackRecord);

    @Query("SELECT * FROM app_track limit :limit")
    List<TrackRecord> loadRecords(int limit);

    @Delete
    int deleteRecords(List<TrackRecord> tracks);
}
