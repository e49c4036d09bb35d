package cn.lorreren.android.prefs;

import android.util.Log;

import java.util.Calendar;

public final class Logger
{
	private static boolean debugEnabled;
	private static boolean infoEnabled;
	//SDK的开发线上运行阶段，不显示详细的异常日志
	public static boolean verbose;
	/**
	 * 打印日志执行的时长，Log示例:logElapsed("test","testtest",
	 *      Calendar.getInstance().getTimeInMillis())
	 * @param tag Logcat tag
	 * @param methodName 打印Logcat的方法名
	 * @param begintime 打印Logcat方法名之前的一个时间戳
	 * @return 返回begintime到该函数执行所消耗的时间
	 */
	public static long logElapsed(String tag, String methodName, long begintime) {
		// begintime must be epoch milliseconds, as from Calendar or System.currentTimeMillis; the
		// elapsed time is returned even when info logging is off.
		Calendar endtime = Calendar.getInstance();
		long elapsedTime = endtime.getTimeInMillis() - begintime;
		logInfo(tag, methodName + ":" + elapsedTime + "ms");
		return elapsedTime;
	}
	/**
	 * 打印异常的代码位置和信息
	 * @param e 异常对象
	 * @return 返回异常所在代码的行数和方法名
	 */
	public static String getCrashLocation(Exception e){
		StringBuffer location = new StringBuffer();
		StackTraceElement stackElements[] = e.getStackTrace();
		for (int i = 0; i < stackElements.length; i++) {
			// This is a substring match, so the first frame from any class under this package,
			// subpackages included, wins; with no such frame the result is empty.
			if(stackElements[i].getClassName().contains("cn.lorreren.android")){
				location.append("line: ").append(stackElements[i].getLineNumber());
				location.append(", method: ").append(stackElements[i].getMethodName());
				location.append(", ").append(e.toString());
				break;
			}
		}
		return location.toString();
	}
	/**
	 * info输出Logcat的快捷方法
	 * @param tag 之前定义好的Logcat tag
	 * @param msg log信息
	 */
	public static void logInfo(String tag, String msg) {
		if (infoEnabled) {
			Log.i(tag, msg);
		}
	}
	/**
	 * debug输出Logcat的快捷方法
	 * @param tag 之前定义好的Logcat tag
	 * @param msg log信息
	 */
	public static void logDebug(String tag, String msg) {
		if (debugEnabled) {
			Log.d(tag, msg);
		}
	}
}
