/*
 * Hands callers the ORMLite Dao for StatisticsBean, taken from the shared main-database helper,
 * and logs any SQLException that occurs while getting it.
 */
package valbevex.jiea.db.dbdao;

import valbevex.jiea.db.DatabaseHelper;
import valbevex.jiea.model.StatisticsBean;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;

public class StatisticsDao {

    private static Dao<StatisticsBean, Integer> dao;

    /**
     * Looks the Dao up on every call and keeps it in the static field. If the lookup throws, the
     * last Dao obtained is returned, which is null if no earlier call succeeded.
     */
    public static Dao<StatisticsBean, Integer> getDao5(Context context) {
        try {
            /**
             * 调用DatabaseHelper的getInstance方法来获取DatabaseHelper的对象
             */
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            /**
             * 通过DatabaseHelper中通用的getDao方法获得StatisticsBean表对应的Dao对象
             */
            dao = databaseHelper.getDao(StatisticsBean.class);
        } catch (SQLException e) {
            Logger.e(e, "");
        }
        return dao;
    }
}
