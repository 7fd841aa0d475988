/*
 * Event bus message carrying one text message set at construction.
 */
package com.lanbeza.common.eventbus;

public class OrderEvent {
	private String msg;

	public OrderEvent(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
