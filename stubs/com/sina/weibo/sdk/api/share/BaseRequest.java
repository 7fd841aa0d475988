// Stand-in for the Weibo SDK request base class.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
	public String transaction;
}
