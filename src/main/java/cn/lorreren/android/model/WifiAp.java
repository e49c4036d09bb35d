/*
 * Holds one scan result's level, BSSID and SSID; it has setters only, so values stay 0 or null
 * until assigned.
 */
package cn.lorreren.android.model;

/**
 * 扫描到的WiFi热点
 */
public final class WifiAp {
	private int level;
	private String bssid;
	private String ssid;

	public void setLevel(int level) {
		this.level = level;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
