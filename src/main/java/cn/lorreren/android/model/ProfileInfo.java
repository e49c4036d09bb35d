/*
 * Public mutable fields; the defaults, a timeStamp of -1 and needReGet true, mark an empty entry
 * that must be fetched again.
 */
package cn.lorreren.android.model;

/**
 * 本地缓存的profile：时间戳、数据、事件码，以及是否需要重新获取
 */
public final class ProfileInfo {
	public long timeStamp = -1L;
	public String data = "";
	public String eventCode = "";
	public boolean needReGet = true;
}
