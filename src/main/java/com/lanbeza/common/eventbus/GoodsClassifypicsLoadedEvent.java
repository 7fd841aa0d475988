/*
 * Event bus signal with no payload; the constructor ignores its argument.
 */
package com.lanbeza.common.eventbus;

public class GoodsClassifypicsLoadedEvent {
	public GoodsClassifypicsLoadedEvent(String msg) {
	}
}
