/*
 * Holds the body of a version-check reply: an optional abTest string and an UpdateAppEntity with
 * the fields of an available app build, each read and written through plain getters and setters.
 * Because UpdateAppEntity is Serializable, it can travel whole inside an Intent or Bundle. It
 * keeps the release notes both as one memo string and as a memoList, each left exactly as the
 * parser sets it.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class VersionResponse extends BaseResponse {

	/**
	 * Stays null until set, so callers must check it before reading any update field.
	 */
	private UpdateAppEntity updateApp;
	private String abTest;

	public String getAbTest() {
		return abTest;
	}

	public void setAbTest(String abTest) {
		this.abTest = abTest;
	}

	public UpdateAppEntity getUpdateApp() {
		return updateApp;
	}

	public void setUpdateApp(UpdateAppEntity updateApp) {
		this.updateApp = updateApp;
	}

	public static class UpdateAppEntity implements Serializable{

		private String version;
		private String versionCode;
		private String url;
		private String status;
		private String memo;
		private String copyright;
		/**
		 * A primitive long, so it reads 0 until set, while the String fields stay null.
		 */
		private long sysTime;
		private String displayInterval;
		/**
		 * The getter returns this same mutable list, so changes made by a caller show up in the
		 * entity.
		 */
		private ArrayList<String> memoList;

		public String getVersion() {
			return version;
		}

		public String getVersionCode() {
			return versionCode;
		}

		public String getUrl() {
			return url;
		}

		public String getStatus() {
			return status;
		}

		public String getMemo() {
			return memo;
		}

		public String getCopyright() {
			return copyright;
		}

		public long getSysTime() {
			return sysTime;
		}

		public String getDisplayInterval() {
			return displayInterval;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public void setVersionCode(String versionCode) {
			this.versionCode = versionCode;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}

		public void setCopyright(String copyright) {
			this.copyright = copyright;
		}

		public void setSysTime(long sysTime) {
			this.sysTime = sysTime;
		}

		public void setDisplayInterval(String displayInterval) {
			this.displayInterval = displayInterval;
		}

		public ArrayList<String> getMemoList() {
			return memoList;
		}

		public void setMemoList(ArrayList<String> memoList) {
			this.memoList = memoList;
		}
	}
}
