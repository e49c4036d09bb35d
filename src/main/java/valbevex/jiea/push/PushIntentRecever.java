/*
 * Handles the tap on a push notification. It records the tap, stores the message id and type in
 * shared Const values, then opens a screen. When the app is running, it brings the app's task to
 * the front. It then either notifies an open detail screen through EventBus or starts the matching
 * detail activity. Otherwise it starts LaunchActivity.
 */
package valbevex.jiea.push;

import valbevex.jiea.ActivityStore;
import valbevex.jiea.Constants.Const;
import valbevex.jiea.activity.mine.ActNoticeDetails;
import valbevex.jiea.activity.mine.MessageDetailsActivity;
import valbevex.jiea.model.MessageEvent;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.statistics.PushStaticstics;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import java.util.List;

import com.talrerix.qz.app.ui.launch.LaunchActivity;

public class PushIntentRecever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing msgId reads as -1 and a missing type as 0, which falls into the other-type
		// branch below.
		long msgId = intent.getLongExtra("msgId",-1);

		int type = intent.getIntExtra("type",0);

		// Set on every tap before the isAppRunning branch, so both paths leave these values in
		// place.
		Const.isHasPush.setValue(true);
		Const.messageId.setValue(msgId);
		Const.pushType.setValue(type);
		// The type is recorded under a different code: type 1 as "2", type 2 as "1", anything else
		// as "3".
		if (type == 1) {
			PushStaticstics.getInstance(context).recordPush("2", msgId + "");
		} else if (type == 2) {
			PushStaticstics.getInstance(context).recordPush("1", msgId + "");
		} else {
			PushStaticstics.getInstance(context).recordPush("3", msgId + "");
		}

		if ((Boolean)Const.isAppRunning.getValue()) {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Scans up to 100 tasks and moves the first one whose top activity belongs to this
			// package to the front.
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
					.getRunningTasks(100);
			for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
				if (runningTaskInfo.topActivity.getPackageName().equals(
						context.getPackageName())) {
					activityManager.moveTaskToFront(runningTaskInfo.id, 0);
					LogUtils.logInfo("nihao",
							runningTaskInfo.topActivity.getClassName() + ";");
					break;
				}
			}

			// If the matching detail screen is already on top, it receives a MessageEvent for the
			// new message instead of a second copy being started.
			if ((ActivityStore.peek() instanceof MessageDetailsActivity && type == 1)
					|| (ActivityStore.peek() instanceof ActNoticeDetails && type == 2)) {
				MessageEvent event = new MessageEvent(type, msgId);
				EventBus.getDefault().post(event);
			} else {
				Intent i = null;
				// Type 1 opens only when Const.userId is not -1. Types other than 1 and 2 open
				// nothing beyond bringing the task forward.
				if (type == 1
						&& ((Long) Const.userId.getValue()).longValue() != -1L) {
					// 登录了，发送消息
					i = new Intent(context, MessageDetailsActivity.class);

				} else if (type == 2) {
					i = new Intent(context, ActNoticeDetails.class);
				}
				if (i != null) {
					i.putExtra("int_data",msgId);
					// NEW_TASK is required because a receiver's context is not an activity.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
			}
		} else {
			Intent notificationIntent = null;
			notificationIntent = new Intent(context, LaunchActivity.class);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(notificationIntent);
		}
	}

}
