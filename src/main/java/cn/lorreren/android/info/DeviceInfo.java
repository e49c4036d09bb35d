/*
 * Holds one collected fingerprint, filled through setters and rendered two ways: as four
 * "|"-joined parts or as one JSON object. Fields start as "" or 0, so unset values show as empty
 * or 0 rather than "null". A null passed to a string setter prints as "null" in the parts, and
 * org.json drops that key from the JSON.
 */
package cn.lorreren.android.info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集到的设备指纹。getFirstPart..getFourthPart 依次为：标识、环境检测、硬件、启动与网络，
 * 各部分内以"|"分隔；toString 为提交给服务端的JSON
 */
public final class DeviceInfo {
	private String deviceId = "";
	private String emulatorFiles = "";
	private String serial = "";
	private boolean rooted;
	private long internalStorage;
	private long externalStorage;
	private long totalMemory;
	private String baseband = "";
	private long startTime;
	private String dns = "";
	private String cookieIds = "";

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEmulatorFiles(String emulatorFiles) {
		this.emulatorFiles = emulatorFiles;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setRooted(boolean rooted) {
		this.rooted = rooted;
	}

	public void setInternalStorage(long internalStorage) {
		this.internalStorage = internalStorage;
	}

	public void setExternalStorage(long externalStorage) {
		this.externalStorage = externalStorage;
	}

	public void setTotalMemory(long totalMemory) {
		this.totalMemory = totalMemory;
	}

	public void setBaseband(String baseband) {
		this.baseband = baseband;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setDns(String dns) {
		this.dns = dns;
	}

	public void setCookieIds(String cookieIds) {
		this.cookieIds = cookieIds;
	}

	public String getFirstPart() {
		return deviceId + "|" + serial;
	}

	public String getSecondPart() {
		// The root flag is written as 1 or 0 here, but as a JSON boolean in toString.
		return emulatorFiles + "|" + (rooted ? 1 : 0);
	}

	public String getThirdPart() {
		// Example: 1024, 0, 2048 and an empty baseband give "1024|0|2048|".
		return internalStorage + "|" + externalStorage + "|" + totalMemory + "|" + baseband;
	}

	public String getFourthPart() {
		// For example, start time 1000 with empty dns and cookie ids gives "1000||".
		return startTime + "|" + dns + "|" + cookieIds;
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("deviceId", deviceId);
			json.put("serial", serial);
			json.put("emulatorFiles", emulatorFiles);
			json.put("rooted", rooted);
			json.put("internalStorage", internalStorage);
			json.put("externalStorage", externalStorage);
			json.put("totalMemory", totalMemory);
			json.put("baseband", baseband);
			json.put("startTime", startTime);
			json.put("dns", dns);
			json.put("cookieIds", cookieIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
