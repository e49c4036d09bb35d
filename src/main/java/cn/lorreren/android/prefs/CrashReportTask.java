/*
 * Runs on its own thread, started by CrashHandler, to send one crash report. It reads the crashLog
 * and deviceInfo fields CrashHandler set just before starting it, adds the session id and a
 * millisecond timestamp, and posts them through HttpHelper.post.
 */
package cn.lorreren.android.prefs;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.config.SdkConfig;
import cn.lorreren.android.net.HttpHelper;

import java.util.HashMap;
import java.util.Map;

final class CrashReportTask implements Runnable {

	private CrashHandler handler;

	CrashReportTask(CrashHandler handler){
		this.handler = handler;
	}

	@Override
	public void run() {
		Logger.logDebug("CrashHandler", "--->" + handler.crashLog);
		Map<String,String> paramsMap = new HashMap<String, String>();
		// A null value, such as a missing session id, is left out of the body by HttpHelper's form
		// encoding.
		paramsMap.put("session_id", FMAgent.getSessionId());
		paramsMap.put("date", System.currentTimeMillis()+"");
		paramsMap.put("deviceinfo", handler.deviceInfo);
		paramsMap.put("data", handler.crashLog);
		// SdkConfig.production picks the host, unless jiea.server names one; the response string is not used.
		String url = SdkConfig.production ? System.getProperty("jiea.server", "https://prod.api.example") + "/ErAndroid" : System.getProperty("jiea.server", "https://test.api.example") + "/ErAndroid";

		HttpHelper.post(url, paramsMap);

		Logger.logDebug("CrashHandler", "crash 信息: "+"null");
	}

	
}
