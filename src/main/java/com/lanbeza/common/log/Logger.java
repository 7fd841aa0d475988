package com.lanbeza.common.log;

import android.util.Log;

/**
 * 日志入口：按级别过滤后交给 ConsoleLogWriter 输出，TAG 与路径在 Application 中设置
 */
public class Logger {
	public static String TAG = "Logger";
	/** 日志文件的相对路径 */
	public static String LOG_RELATIVE_PATH = "/Logs";

	private static final LogFormatter formatter = new LogFormatter() {
		@Override
		public String format(long timestamp, int line, String file, LogLevel logLevel, String message, Object... ctx) {
			return file + ":" + line + " " + message;
		}
	};

	private static final LogFilter filter = new LogFilter() {
		@Override
		public boolean allowLogMessage(LogLevel logLevel, String file) {
			return logLevel.compareTo(LogLevel.getLogLevel()) >= 0;
		}
	};

	private static void log(LogLevel level, String message, Throwable tr) {
		if (message == null && tr == null) {
			return;
		}
		// [0] log, [1] debug/info/warn/error, [2] 调用者
		StackTraceElement caller = new Throwable().getStackTrace()[2];
		if (!filter.allowLogMessage(level, caller.getFileName())) {
			return;
		}
		if (tr != null) {
			message = (message == null ? "" : message + "\n") + Log.getStackTraceString(tr);
		}
		new ConsoleLogWriter(TAG, formatter).logMessage(System.currentTimeMillis(), caller.getLineNumber(),
				caller.getFileName(), level, message);
	}

	public static void debug(String string) {
		log(LogLevel.LogLevelDebug, string, null);
	}

	public static void debug(Throwable tr) {
		log(LogLevel.LogLevelDebug, null, tr);
	}

	public static void debug(String string, Throwable tr) {
		log(LogLevel.LogLevelDebug, string, tr);
	}

	public static void info(String string) {
		log(LogLevel.LogLevelInfo, string, null);
	}

	public static void info(Throwable tr) {
		log(LogLevel.LogLevelInfo, null, tr);
	}

	public static void info(String string, Throwable tr) {
		log(LogLevel.LogLevelInfo, string, tr);
	}

	public static void warn(String string) {
		log(LogLevel.LogLevelWarn, string, null);
	}

	public static void warn(Throwable tr) {
		log(LogLevel.LogLevelWarn, null, tr);
	}

	public static void warn(String string, Throwable tr) {
		log(LogLevel.LogLevelWarn, string, tr);
	}

	public static void error(String string) {
		log(LogLevel.LogLevelError, string, null);
	}

	public static void error(Throwable tr) {
		log(LogLevel.LogLevelError, null, tr);
	}

	public static void error(String string, Throwable tr) {
		log(LogLevel.LogLevelError, string, tr);
	}
}
