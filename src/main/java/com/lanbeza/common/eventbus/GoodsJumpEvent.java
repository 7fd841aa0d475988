/*
 * Event bus message carrying one text message set at construction.
 */
package com.lanbeza.common.eventbus;

public class GoodsJumpEvent {
	private String msg;

	public GoodsJumpEvent(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
