/*
 * Hands callers the ORMLite Dao for RecordBean, taken from the shared main-database helper, and
 * logs any SQLException that occurs while getting it.
 */
package valbevex.jiea.db.dbdao;

import valbevex.jiea.db.DatabaseHelper;
import valbevex.jiea.model.RecordBean;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;

public class RecordDao {

    private static Dao<RecordBean, Integer> dao;

    /**
     * The class lock lets only one caller at a time fetch the Dao and write the static field. If
     * the lookup throws, the previous Dao is returned, which is null if no earlier call succeeded.
     */
    public synchronized static Dao<RecordBean, Integer> getDao4(Context context) {
        try {
            /**
             * 调用DatabaseHelper的getInstance方法来获取DatabaseHelper的对象
             */
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            /**
             * 通过DatabaseHelper中通用的getDao方法获得RecordBean表对应的Dao对象
             */
            dao = databaseHelper.getDao(RecordBean.class);
        } catch (SQLException e) {
            Logger.e(e, "");
        }
        return dao;
    }
}
