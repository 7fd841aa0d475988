/*
 * Unit of work for TaskUtils executors; run may throw, and the executor logs the exception.
 */
package com.lanbeza.common.task;

/**
 * 可投递到执行器的任务
 */
public abstract class Task {
	public abstract void run() throws Exception;
}
