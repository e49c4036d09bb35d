package cn.lorreren.android;

import android.content.Context;

import cn.lorreren.android.config.SdkConfig;
import cn.lorreren.android.device.ConfigInfoGatherer;
import cn.lorreren.android.net.HttpHelper;
import cn.lorreren.android.prefs.CrashHandler;

import java.util.UUID;
import java.util.concurrent.FutureTask;

/**
 * 设备指纹SDK入口：启动时在调用线程上装好Crash上报，并在后台采集设备指纹，提交到profile地址
 */
public final class FMAgent {

	private static final String VERSION = "1.0.0";

	/** Partner code and bundle id go unencoded into the profile address (see HttpHelper). */
	public static String partnerCode = "";
	public static String bundleId = "";
	private static String sessionId = "";

	/**
	 * 初始化
	 * @param context 上下文
	 * @param production true为线上环境，false为测试环境
	 */
	public static void init(Context context, boolean production) {
		Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
		SdkConfig.production = production;
		bundleId = appContext.getPackageName();
		sessionId = UUID.randomUUID().toString().replace("-", "");
		SdkConfig.url = HttpHelper.profileUrl(production);
		ConfigInfoGatherer.startTime = System.currentTimeMillis();
		CrashHandler.getInstance().init(Thread.currentThread());
		new Thread(new FutureTask<Object>(new ConfigInfoGatherer(appContext))).start();
	}

	public static String getVersion() {
		return VERSION;
	}

	/** One id per start, sent with each crash report. */
	public static String getSessionId() {
		return sessionId;
	}
}
