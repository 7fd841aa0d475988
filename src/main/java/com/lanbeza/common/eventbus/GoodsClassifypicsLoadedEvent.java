package com.lanbeza.common.eventbus;

public class GoodsClassifypicsLoadedEvent {
	private String msg;

	public GoodsClassifypicsLoadedEvent(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
