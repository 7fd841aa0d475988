/*
 * Provides two shared executors that run Task objects: one posts to the main looper, the other
 * uses a cached thread pool. Each task is wrapped so that an exception is logged rather than
 * propagated.
 */
package com.lanbeza.common.task;

import android.os.Handler;
import android.os.Looper;

import com.lanbeza.common.log.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 主线程与后台线程的任务执行
 */
public class TaskUtils {
	private static final TaskExecutor mainExecutor = new TaskExecutor(new Executor() {
		@Override
		public void execute(Runnable r) {
			// Creates a new Handler for each task; tasks run on the UI thread in the order they
			// were posted.
			new Handler(Looper.getMainLooper()).post(r);
		}
	});
	/**
	 * Cached pool: idle threads are reused, and new threads are created with no upper bound.
	 */
	private static final TaskExecutor globalExecutor = new TaskExecutor(Executors.newCachedThreadPool());

	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static TaskExecutor getMainExecutor() {
		return mainExecutor;
	}

	public static TaskExecutor getGlobalExecutor() {
		return globalExecutor;
	}

	public static class TaskExecutor {
		private final Executor executor;

		TaskExecutor(Executor executor) {
			this.executor = executor;
		}

		public void post(final Task task) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						task.run();
					} catch (Exception e) {
						Logger.error("task error", e);
					}
				}
			});
		}
	}
}
