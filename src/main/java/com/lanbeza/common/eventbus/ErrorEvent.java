/*
 * Event bus message with a text tag; HttpMgr posts error text in it.
 */
package com.lanbeza.common.eventbus;

public class ErrorEvent {
	private String eventTag;

	public ErrorEvent(String eventTag) {
		this.eventTag = eventTag;
	}

	public String getEventTag() {
		return eventTag;
	}
}
