/*
 * Holds one neighbouring cell's cid, lac and rssi; it has setters but no getters.
 */
package cn.lorreren.android.model;

/**
 * 邻近基站信息
 */
public final class CellInfo {
	private int cid;
	private int lac;
	private int rssi;

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setLac(int lac) {
		this.lac = lac;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}
}
