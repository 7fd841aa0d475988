/*
 * Forwards post, register and unregister to the default greenrobot EventBus.
 */
package com.lanbeza.common.utils;

import de.greenrobot.event.EventBus;

public class EventBusUtils {

	public static void post(Object event) {
		EventBus.getDefault().post(event);
	}

	public static void register(Object subscriber) {
		// Checks first, so a second register call does nothing instead of raising an EventBus
		// error.
		if (!EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().register(subscriber);
		}
	}

	public static void unregister(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}
}
