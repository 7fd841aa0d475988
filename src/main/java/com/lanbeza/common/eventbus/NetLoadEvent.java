/*
 * Event bus message with an int code; HttpMgr posts 42 on failure and 22 on recovery.
 */
package com.lanbeza.common.eventbus;

public class NetLoadEvent {
	private int eventTag;

	public NetLoadEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}
}
