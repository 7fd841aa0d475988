package com.lanbeza.common.eventbus;

public class LoadEvent {
	private int eventTag;

	public LoadEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}
}
