/*
 * Event bus message carrying one text tag set at construction.
 */
package com.lanbeza.common.eventbus;

public class TaskEvent {
	private String eventTag;

	public TaskEvent(String eventTag) {
		this.eventTag = eventTag;
	}

	public String getEventTag() {
		return eventTag;
	}
}
