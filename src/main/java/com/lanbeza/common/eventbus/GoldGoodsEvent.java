/*
 * Event bus message carrying one text message set at construction.
 */
package com.lanbeza.common.eventbus;

public class GoldGoodsEvent {
	private String msg;

	public GoldGoodsEvent(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
