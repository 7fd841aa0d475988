/*
 * Wraps one UserInfo in the haifree field with plain accessors.
 */
package com.lanbeza.model;

public class SignInJsonBean {
	private UserInfo haifree;

	public UserInfo getHaifree() {
		return haifree;
	}

	public void setHaifree(UserInfo haifree) {
		this.haifree = haifree;
	}
}
