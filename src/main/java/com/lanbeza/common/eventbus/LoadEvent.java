/*
 * Event bus signal with no payload; the int argument is not kept.
 */
package com.lanbeza.common.eventbus;

public class LoadEvent {
	public LoadEvent(int eventTag) {
	}
}
