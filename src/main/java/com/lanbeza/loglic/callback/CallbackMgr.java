/*
 * Keeps a lock-guarded list of listeners of one type and delivers each notification to them on the
 * main thread.
 */
package com.lanbeza.loglic.callback;

import com.lanbeza.common.task.Task;
import com.lanbeza.common.task.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class CallbackMgr<ICallback> implements ICallbackMgr<ICallback>
{
	private final ArrayList<ICallback> callbackList = new ArrayList<ICallback>();

	@Override
	public void addCallback(ICallback callback)
	{
		synchronized (callbackList)
		{
			callbackList.add(callback);
		}
	}

	@Override
	public void removeCallback(ICallback callback)
	{
		synchronized (callbackList)
		{
			callbackList.remove(callback);
		}
	}

	@Override
	public void removeAll()
	{
		synchronized (callbackList)
		{
			callbackList.clear();
		}
	}

	/**
	 * Copies the list under the lock and iterates the copy, so a listener may add or remove
	 * listeners during delivery and the lock is not held while listeners run; null entries are
	 * skipped.
	 */
	@Override
	public void invokeCallback(final ICallbackInvoker<ICallback> invoker)
	{
		List<ICallback> callbacks = new ArrayList<ICallback>();

		synchronized (callbackList)
		{
			callbacks.addAll(callbackList);
		}
		for (final ICallback callback : callbacks)
		{
			if (callback == null)
				continue;
			// On the main thread each listener runs at once and in order; otherwise each is posted
			// separately to the main executor and runs later.
			if (TaskUtils.isMainThread())
			{
				invoker.invoke(callback);
			} else
			{
				TaskUtils.getMainExecutor().post(new Task()
				{
					@Override
					public void run()
					{
						invoker.invoke(callback);
					}
				});
			}
		}
	}
}
