/*
 * Wraps ORMLite Dao calls for single insert, batch insert, batch delete and existence checks
 * behind one process-wide instance. Every public method logs a failure instead of throwing it.
 * Every public method is synchronized on that instance, so calls from different threads run one at
 * a time. The batch methods pass a Callable to the Dao's callBatchTasks, which runs the Callable's
 * loop as one batch task. A failure part way through a batch is only logged, so the caller gets no
 * signal of it.
 */
package valbevex.jiea.db;

import valbevex.jiea.utils.LogUtils;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class DataBaseDaoHelper {

    private static DataBaseDaoHelper instance;

    /**
     * Creates the single instance lazily on the first call; the static method lock keeps two
     * threads from each building one.
     */
    public synchronized static DataBaseDaoHelper getInstance() {
        if (instance == null) {
            instance = new DataBaseDaoHelper();
        }
        return instance;
    }

    /**
     * 插入一条记录
     *
     * @param dao
     * @param t
     */
    public synchronized void insert(Dao dao, Object t) {
        // An SQLException is only logged, so the caller cannot tell a failed insert from a
        // successful one.
        try {
            dao.create(t);
        } catch (SQLException e) {
            LogUtils.logInfo("nihao", e.getMessage() + ";;;");
        }
    }

    /**
     * Creates every object in list through dao within one callBatchTasks call; an empty list does
     * nothing, and any exception from a create stops the loop and is logged here.
     */
    public synchronized void insertAll(final Dao dao, final List<Object> list) {
        try {
            dao.callBatchTasks(new BatchInsertTask(this, list, dao));
        } catch (Exception e) {
            LogUtils.logInfo("nihao", e.getMessage() + ";;;");
        }
    }

    /**
     * Deletes every object in list through dao within one callBatchTasks call; a thrown exception
     * stops the loop and is only logged.
     */
    public synchronized void runBatch(final Dao dao, final List<? extends Object> list) {
        try {
            dao.callBatchTasks(new BatchTask(this, list, dao));
        } catch (Exception e) {
            LogUtils.logInfo("nihao", e.getMessage() + ";;;");
        }
    }

    /**
     * Returns true when queryForMatching finds at least one row whose non-default fields equal
     * those of t; it returns false both on no match and when the query throws, so an error reads
     * the same as absence.
     */
    public synchronized boolean exists(Dao dao, Object t) {
        try {
            List mobiles = dao.queryForMatching(t);
            if (mobiles.size() > 0) {
                return true;
            }
        } catch (SQLException e) {
            LogUtils.logInfo("nihao", e.getMessage() + ";;;");
        }
        return false;
    }

    /**
     * Inserts the rows of list.
     */
    static class BatchInsertTask implements Callable<Void> {
        private final DataBaseDaoHelper helper;
        private final List<Object> list;
        private final Dao dao;

        BatchInsertTask(DataBaseDaoHelper helper, List<Object> list, Dao dao) {
            this.helper = helper;
            this.list = list;
            this.dao = dao;
        }

        @Override
        public Void call() throws Exception {
            // Creates run in list order; the first one to throw aborts the rest, and the exception
            // goes back through callBatchTasks to the catch in insertAll.
            for (Object t : list) {
                dao.create(t);
            }
            return null;
        }
    }

    /**
     * Removes the rows of list, once they have been handed on.
     */
    static class BatchTask implements Callable<Void> {
        private final DataBaseDaoHelper helper;
        private final List<? extends Object> list;
        private final Dao dao;

        BatchTask(DataBaseDaoHelper helper, List<? extends Object> list, Dao dao) {
            this.helper = helper;
            this.list = list;
            this.dao = dao;
        }

        @Override
        public Void call() throws Exception {
            // Each delete goes by the object's id in list order; a throw ends the loop and reaches
            // the catch in runBatch.
            for (Object t : list) {
                dao.delete(t);
            }
            return null;
        }
    }
}
