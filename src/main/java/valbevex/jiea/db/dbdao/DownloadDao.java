/*
 * Hands callers the ORMLite Dao for DownloadBean, taken from the separate download-database helper
 * rather than the main one, and logs any SQLException that occurs while getting it.
 */
package valbevex.jiea.db.dbdao;

import valbevex.jiea.db.DownloadDatabaseHelper;
import valbevex.jiea.model.DownloadBean;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;

public class DownloadDao {

    private static Dao<DownloadBean, Integer> dao;

    /**
     * Looks the Dao up on every call and keeps it in the static field. If the lookup throws, the
     * last Dao obtained is returned, which is null if no earlier call succeeded.
     */
    public static Dao<DownloadBean, Integer> getDao3(Context context) {
        try {
            /**
             * 调用DownloadDatabaseHelper的getInstance方法来获取DownloadDatabaseHelper的对象
             */
            DownloadDatabaseHelper databaseHelper = DownloadDatabaseHelper.getInstance(context);
            /**
             * 通过DownloadDatabaseHelper中通用的getDao方法获得DownloadBean表对应的Dao对象
             */
            dao = databaseHelper.getDao(DownloadBean.class);
        } catch (SQLException e) {
            Logger.e(e, "");
        }
        return dao;
    }
}
