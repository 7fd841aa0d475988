/*
 * CallbackMgr calls invoke once for each non-null registered listener.
 */
package com.lanbeza.loglic.callback;

public interface ICallbackInvoker<ICallback>
{
	void invoke(ICallback callback);
}
