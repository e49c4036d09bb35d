/*
 * Carries a withdrawal-apply check reply on top of BaseResponse: a numeric amountLimit plus next,
 * msg, state and url strings, all exposed through plain getters and setters with no logic of their
 * own.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class WithdrawApplyPreventEntity extends BaseResponse {
	/**
	 * A primitive double, so it is 0.0 until set, never null.
	 */
	private double amountLimit;
	private String next;
	private String msg;
	private String state;
	private String url;

	public double getAmountLimit() {
		return amountLimit;
	}

	public String getNext() {
		return next;
	}

	public String getMsg() {
		return msg;
	}

	public String getState() {
		return state;
	}

	public String getUrl() {
		return url;
	}
	public void setAmountLimit(double amountLimit) {
		this.amountLimit = amountLimit;
	}
	public void setNext(String next) {
		this.next = next;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
