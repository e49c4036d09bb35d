package com.obbetia.nirvana.statistic.db;

import a.a.b.a.c_2;

import android.arch.persistence.room.e;
import android.arch.persistence.room.h;

public class TrackDatabase_Impl extends TrackDatabase {
  private volatile TrackDao _trackDao;

  @Override
  protected c_2 a(android.arch.persistence.room.a_2 configuration) {
    // The first hash is the same value the create callback writes into room_master_table. The
    // version 1 matches the @Database version.
    final h _openCallback = new h(configuration, new TrackDatabaseCallback(this, 1), "c0f400c9093d25aaed4b3436a1eadb15", "832e2cea6931a2dbf5d016424154ec2d");
    final c_2.b_2.a_2 _sqliteConfigBuilder = c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected e c() {
    // The table name must match the one created in TrackDatabaseCallback.
    return new e(this, "app_track");
  }

  @Override
  public TrackDao getTrackDao() {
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
