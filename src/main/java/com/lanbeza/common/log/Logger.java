/*
 * Thin wrapper over android.util.Log that writes every line under one static TAG. A call is
 * silently dropped when any argument it receives is null. The overloads that take a string and a
 * throwable need both to be non-null, so a message passed with a null throwable is not logged at
 * all.
 */
package com.lanbeza.common.log;

import android.util.Log;

public class Logger {
    /**
     * Public and non-final, so changing it retags every later log line.
     */
    public static String TAG = "Up366Pad";
    /**
     * 日志文件的相对路径，在 Application 中设置
     */
    public static String LOG_RELATIVE_PATH;
    public static final int logLevel = 1;

    public static void verbose(String string) {
        if (string != null) {
            Log.v(TAG, string);
        }
    }

    public static void debug(String string) {
        if (string != null) {
            Log.d(TAG, string);
        }
    }

    public static void debug(String string, Throwable tr) {
        // The message is also dropped when tr is null; use debug(String) for output with a message
        // only.
        if ((string != null) && (tr != null)) {
            Log.d(TAG, string, tr);
        }
    }

    public static void info(String string) {
        if (string != null) {
            Log.i(TAG, string);
        }
    }

    public static void info(String string, Throwable tr) {
        if ((string != null) && (tr != null)) {
            Log.i(TAG, string, tr);
        }
    }

    public static void warn(String string) {
        if (string != null) {
            Log.w(TAG, string);
        }
    }

    public static void warn(String string, Throwable tr) {
        if ((string != null) && (tr != null)) {
            Log.w(TAG, string, tr);
        }
    }

    public static void warn(Throwable tr) {
        if (tr != null) {
            Log.w(TAG, tr);
        }
    }

    public static void error(String string) {
        if (string != null) {
            Log.e(TAG, string);
        }
    }

    public static void error(Throwable tr) {
        if (tr != null) {
            Log.e(TAG, "", tr);
        }
    }

    public static void error(String string, Throwable tr) {
        if ((string != null) && (tr != null)) {
            Log.e(TAG, string, tr);
        }
    }
}
