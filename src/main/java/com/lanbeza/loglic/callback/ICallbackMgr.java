/*
 * Registry contract whose invokeCallback hands an invoker every registered listener.
 */
package com.lanbeza.loglic.callback;

public interface ICallbackMgr<ICallback>
{
	void addCallback(ICallback callback);

	void removeCallback(ICallback callback);

	void removeAll();

	void invokeCallback(ICallbackInvoker<ICallback> invoker);
}
