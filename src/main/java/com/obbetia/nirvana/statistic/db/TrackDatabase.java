/*
 * Provides one process-wide Room database, the file qz_track.db at schema version 1, holding the
 * TrackRecord table, and exposes its DAO.
 */
package com.obbetia.nirvana.statistic.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.obbetia.nirvana.statistic.TrackRecord;

/**
 * 统计所使用的本地数据库
 */
@Database(
        entities = {
                TrackRecord.class
        },version = 1)
public abstract class TrackDatabase extends RoomDatabase {

    private static volatile TrackDatabase instance = null;

    public static TrackDatabase getInstance(Context context) {

        // Double-checked locking on the volatile field builds the database at most once. Only the
        // application context is kept, so no shorter-lived context is held.
        if (instance == null) {
            synchronized (TrackDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TrackDatabase.class, "qz_track.db").build();
                }
            }
        }

        return instance;
    }

    public abstract TrackDao getTrackDao();

}
