/*
 * Keeps one shared manager that tracks download tasks by id, together with the futures returned by
 * a fixed pool of worker threads, and stores each task's record through an ORMLite Dao. addTask
 * inserts a record, reads back its id and submits a task. startTask either reuses a task that is
 * still running or rebuilds one from its database row through loadTask. finishTask and pauseTask
 * drop the tracked entries only when the task passed in is the one held for its id, then write its
 * state back. removeTask also deletes the row. The constructor calls initialize, which sets the
 * static dao and builds the pool.
 */
package valbevex.jiea.download;

import valbevex.jiea.db.dbdao.DownloadDao;
import valbevex.jiea.model.DownloadBean;
import valbevex.jiea.utils.LogUtils;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DownloadManager {
    private static DownloadManager instance;
    /**
     * Static and assigned in initialize, so it stays null until the first instance is built.
     */
    private static Dao<DownloadBean, Integer> dao;

    private ExecutorService executor;
    /**
     * Keyed by task id; startTask checks isDone on an entry to decide whether the task is still
     * running.
     */
    private Map<Integer, Future> futures;

    /**
     * Tasks currently tracked in memory; findTask and startTask look here before going to the
     * database.
     */
    private Map<Integer, DownloadTask> tasks = new HashMap<>();
    /**
     * Read once by initialize as the pool size, so changing it later has no effect on the running
     * pool.
     */
    private int maxThreads = 5;
    private Context context;

    private DownloadManager(Context context) {
        super();
        this.context = context;

        initialize();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; any later call ignores its
     * context argument.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }

        return instance;
    }


    /**
     * 添加下载任务
     *
     * @param bean
     */
    public void addTask(DownloadBean bean,DownloadTaskListener listener) {
        try {
            // Inserts the new row, and the database assigns its id.
            dao.create(bean);

            // Matches rows by the bean's field values and takes the id of the last match in the
            // list. An empty list would make get(-1) throw, which the SQLException handler does
            // not catch.
            List<DownloadBean> list = dao.queryForMatching(bean);
            bean.setId(list.get(list.size() - 1).getId());

            DownloadTask task = DownloadTask.fromBean(bean);

            tasks.put(task.getId(), task);

            // Status 2 is set before submitting, so run starts from the value the copy loop
            // expects.
            task.setStatus(2);
            task.addListener(listener);
            LogUtils.logInfo("pb","添加下载任务   下载的版本为"+bean.getVersion());
            // The returned Future is what startTask later checks to tell whether this task is
            // still running.
            Future future = executor.submit(task);
            futures.put(task.getId(), future);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * start a task
     *
     * @param id
     */
    public DownloadTask startTask(int id,DownloadTaskListener listener) {
        // A task already tracked for this id whose work has not ended is reused and given the
        // listener. Otherwise a fresh task is built from the database row.
        DownloadTask running = tasks.get(id);
        // isDone becomes true once run returns, whether it completed, failed or was stopped. A
        // tracked task in that state falls through and is rebuilt from the database.
        if (running != null && futures.get(id) != null && !futures.get(id).isDone()) {
            running.addListener(listener);
            return running;
        }

        // loadTask returns null when there is no row or the query failed; in that case nothing is
        // submitted and null is returned.
        DownloadTask task = loadTask(id);

        if (task != null) {
            task.setStatus(2);
            // toBean writes the new status and total size into the bean the task holds, so the
            // update below stores status 2.
            DownloadBean bean = task.toBean();

            try {
                dao.update(bean);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            task.addListener(listener);

            // Replaces any earlier task object tracked under this id.
            tasks.put(id, task);

            Future future = executor.submit(task);
            futures.put(task.getId(), future);
        }

        return task;
    }

    /**
     * Public, so it can be called again. A second call builds a new pool and an empty futures map,
     * while the tasks map keeps its entries.
     */
    public void initialize() {
        dao = DownloadDao.getDao3(context);

        executor = Executors.newFixedThreadPool(maxThreads);
        futures = new HashMap<>();


    }


    public DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    /**
     * Returns true only when the task is the same object tracked for its id and the update raises
     * no SQLException.
     */
    public boolean finishTask(DownloadTask task) {
        DownloadTask t = tasks.get(task.getId());

        if (t == task) {
            try {
                // Entries are removed before the update, so they are gone even when the update
                // fails and false is returned.
                tasks.remove(task.getId());
                futures.remove(t.getId());
                Log.d("pb","错误 完成更新数据库状态 "+task.getTotalSize());
                dao.update(task.toBean());
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public void removeTask(DownloadTask task) {
        // pause sets status 3, which run's loop checks after each read. The file on disk is not
        // touched here; only the row is deleted.
        task.pause();

        tasks.remove(task.getId());
        futures.remove(task.getId());

        try {
            dao.deleteById(task.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteTask(int id) {
        DownloadTask task = findTask(id);

        if (task != null) {
            removeTask(task);
        }
    }

    /**
     * Checks memory first, then the database. A task loaded from the database is not added to the
     * tasks map.
     */
    public DownloadTask findTask(int id) {
        DownloadTask task = getTask(id);

        if (task != null) {
            Log.d("pb","在下载队列中");
            return task;
        }

        task = loadTask(id);

        return task;
    }

    /**
     * Same identity check and removal order as finishTask, but the task's status is set to 5
     * before the row is saved.
     */
    public boolean pauseTask(DownloadTask task) {
        DownloadTask currentTask = tasks.get(task.getId());

        if (currentTask == task) {
            try {
                tasks.remove(task.getId());
                futures.remove(currentTask.getId());
                Log.d("pb","暂停 完成更新数据库状态 "+task.getTotalSize());
                task.setStatus(5);
                dao.update(task.toBean());
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Builds a new, untracked task object on every call. It returns null when the row is missing
     * or the query throws.
     */
    public DownloadTask loadTask(int id) {
        DownloadTask task = null;

        DownloadBean bean = null;

        try {
            bean = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (bean != null) {
            Log.d("pb","从数据库中查询到下载记录 ");
            task = DownloadTask.fromBean(bean);
        }

        return task;
    }
}
