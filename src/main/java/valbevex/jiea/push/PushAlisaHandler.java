/*
 * Registers the device's IMEI as the JPush alias, retrying once a minute until the SDK reports
 * code 0 or the run count reaches ten. AliasRetryTask makes one attempt per run and counts runs in
 * the handler's aliasAttempts. A thrown exception re-posts the same task on this handler after 60
 * s, and so does a non-zero code reported to AliasCallback. Nothing here posts the first run; it
 * begins when aliasTask is posted or run.
 */
package valbevex.jiea.push;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.utils.LogUtils;

import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gartario.libs.init.DeviceIdUtils;

import java.util.Set;

public class PushAlisaHandler extends Handler {
    public AliasRetryTask aliasTask = new AliasRetryTask();
    /**
     * Counts runs across all retries and is never reset, so the cap holds for the handler's
     * lifetime.
     */
    int aliasAttempts;

    public class AliasRetryTask implements Runnable {
        private AliasRetryTask() {}

        @Override
        public void run() {
            aliasAttempts++;
            // Runs 1 to 9 call setAlias. The tenth run only removes pending posts of this task, so
            // at most nine attempts are made.
            if (aliasAttempts < 10) {

                try {
                    LogUtils.logInfo("nihao","imei号："+ DeviceIdUtils.getImei(JieaApplication.getInstance()));
                    JPushInterface.setAlias(JieaApplication.getInstance(),
                            DeviceIdUtils.getImei(JieaApplication.getInstance()),
                            new AliasCallback(this));
                } catch (Exception e) {
                    LogUtils.logInfo("nihao","向push设置alias出现异常"+e.getMessage());
                    PushAlisaHandler.this.postDelayed(this, 60 * 1000);
                }


            } else {
                PushAlisaHandler.this.removeCallbacks(this);
            }
        }
    }

    /**
     * The alias is set (code 0), or the task tries again a minute later.
     */
    class AliasCallback implements TagAliasCallback {
        private final AliasRetryTask task;

        AliasCallback(AliasRetryTask task) {
            this.task = task;
        }

        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            LogUtils.logInfo("nihao", "设置alias结果：" + responseCode);
            if (responseCode != 0) {
                // postDelayed belongs to the enclosing handler, so the retry runs on that
                // handler's thread.
                postDelayed(task, 60 * 1000);
            }
        }
    }
}
