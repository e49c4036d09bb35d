package cn.lorreren.android.config;

/**
 * SDK的运行配置，FMAgent初始化时写入
 */
public final class SdkConfig {

	/** 设备指纹的提交地址 */
	public static String url = "";

	/** true为线上环境，false为测试环境 */
	public static boolean production = true;

	/** profile本地缓存的有效时长(ms) */
	public static long cacheInterval = 24 * 60 * 60 * 1000L;

	/** 0: 允许读取基站位置 */
	public static int locationFlag = 0;
}
