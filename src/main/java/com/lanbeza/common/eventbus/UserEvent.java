/*
 * Event bus signal with no payload; the text constructor ignores its argument.
 */
package com.lanbeza.common.eventbus;

public class UserEvent {
	public UserEvent() {
	}

	public UserEvent(String msg) {
	}
}
