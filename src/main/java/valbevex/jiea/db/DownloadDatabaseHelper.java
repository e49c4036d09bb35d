/*
 * Opens a separate SQLite file for download records through ORMLite and holds one helper per
 * process, built on the application context. The file has one table. It is created on first open,
 * and on upgrade it is created again only if absent, so existing download rows survive a version
 * rise. getDao caches one Dao per entity class by simple name, in the same way as the main
 * database helper.
 */
package valbevex.jiea.db;

import valbevex.jiea.model.DownloadBean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DownloadDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static DownloadDatabaseHelper instance;
    private Map<String, Dao> daoCache = new HashMap<>();

    public DownloadDatabaseHelper(Context context) {
        // Uses its own file name and version 1, kept apart from the main database, so a version
        // change here does not touch the main database.
        super(context, "jiea_download.db", null, 1);
    }

    public synchronized static DownloadDatabaseHelper getInstance(Context context) {
        // The application context keeps the helper from holding an activity; the context from the
        // first call decides the instance for all later calls.
        Context appContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (DownloadDatabaseHelper.class) {
                if (instance == null) {
                    instance = new DownloadDatabaseHelper(appContext);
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

        // A Dao is built only on a miss or a stored null; later calls for the same simple class
        // name get the cached Dao.
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;

    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DownloadBean.class);
        } catch (SQLException e) {
            com.orhanobut.logger.Logger.e(e, "");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // No table is dropped, so an upgrade keeps every existing row; if DownloadBean's
            // fields change, the table keeps its old columns.
            TableUtils.createTableIfNotExists(connectionSource, DownloadBean.class);
        } catch (SQLException e) {
            com.orhanobut.logger.Logger.e(e, "");
        }
    }
}
