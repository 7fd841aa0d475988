/*
 * Event bus message carrying one text tag set at construction.
 */
package com.lanbeza.common.eventbus;

public class IntegralEvent {
	private String eventTag;

	public IntegralEvent(String eventTag) {
		this.eventTag = eventTag;
	}

	public String getEventTag() {
		return eventTag;
	}
}
