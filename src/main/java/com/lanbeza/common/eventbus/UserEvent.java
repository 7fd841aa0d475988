package com.lanbeza.common.eventbus;

public class UserEvent {
	private String msg;

	public UserEvent() {
	}

	public UserEvent(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
