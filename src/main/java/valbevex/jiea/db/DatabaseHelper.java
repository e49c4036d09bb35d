/*
 * Opens the app's main SQLite database through ORMLite and keeps one helper per process, built on
 * the application context. On first open it creates the four bean tables. When the schema version
 * rises, it drops three older tables and then makes sure the four bean tables exist. getDao builds
 * one Dao per entity class and caches it, so every dbdao accessor using this helper shares the
 * same Dao objects.
 */
package valbevex.jiea.db;

import valbevex.jiea.model.ContactsBean;
import valbevex.jiea.model.RecordBean;
import valbevex.jiea.model.SmsBean;
import valbevex.jiea.model.StatisticsBean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static DatabaseHelper instance;
    /**
     * Keyed by the class's simple name, so each entity class must have a distinct simple name to
     * get its own Dao.
     */
    private Map<String, Dao> daoCache = new HashMap<>();

    public DatabaseHelper(Context context) {
        // Sets the database file name and schema version 2; raising the version makes the platform
        // call onUpgrade on a database created at a lower version.
        super(context, "jiea.db", null, 2);
    }

    /**
     * Uses the application context rather than the caller's, so the helper does not hold on to an
     * activity. A later call with a different context still returns the first instance.
     */
    public synchronized static DatabaseHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(appContext);
                }
            }
        }

        return instance;
    }

    // 缓存每一个数据操作对象
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        // On a cache hit the stored Dao is returned. On a miss, or if a null was stored, the
        // superclass builds a Dao and stores it for the next call.
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;

    }

    /**
     * Creates all four tables on a fresh database. If creation fails, the exception goes to Logger.e
     * and the database still opens, possibly with tables missing.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, RecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, ContactsBean.class);
            TableUtils.createTableIfNotExists(connectionSource, SmsBean.class);
            TableUtils.createTableIfNotExists(connectionSource, StatisticsBean.class);
        } catch (SQLException e) {
            com.orhanobut.logger.Logger.e(e, "");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Runs on any version rise whatever oldVersion is. Rows in the three dropped tables are
        // lost, and the four bean tables are then created only where absent.
        try {
            // 删除旧表后重新建表
            if (!(database instanceof SQLiteDatabase)) {
                database.execSQL("DROP TABLE t_CallMode");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)database, "DROP TABLE t_CallMode");
            }
            if (!(database instanceof SQLiteDatabase)) {
                database.execSQL("DROP TABLE t_Mobile");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)database, "DROP TABLE t_Mobile");
            }
            if (!(database instanceof SQLiteDatabase)) {
                database.execSQL("DROP TABLE t_Sms");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)database, "DROP TABLE t_Sms");
            }
            // createTableIfNotExists leaves an existing table untouched, so a bean table whose
            // fields changed keeps its old columns and rows after the upgrade.
            TableUtils.createTableIfNotExists(connectionSource, RecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, ContactsBean.class);
            TableUtils.createTableIfNotExists(connectionSource, SmsBean.class);
            TableUtils.createTableIfNotExists(connectionSource, StatisticsBean.class);
        } catch (SQLException e) {
            com.orhanobut.logger.Logger.e(e, "");
        }
    }
}
