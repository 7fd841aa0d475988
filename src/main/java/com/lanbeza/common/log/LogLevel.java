/*
 * Orders five log severities from verbose to error and maps the integer keys 1 to 5 onto them in
 * that order.
 */
package com.lanbeza.common.log;

public enum LogLevel {
    LogLevelVerbose,
    LogLevelDebug,
    LogLevelInfo,
    LogLevelWarn,
    LogLevelError;

    /**
     * The key is fixed at 1, so this always yields LogLevelVerbose.
     */
    public static LogLevel getLogLevel() {
        int logLevelInt = 1;
        LogLevel defaultLogLevel = getLogLevelByKey(logLevelInt);
        return defaultLogLevel;
    }

    /**
     * Keys outside 1 to 5, such as 0 or 6, fall back to LogLevelError.
     */
    public static LogLevel getLogLevelByKey(int key) {
        LogLevel defaultLogLevel;
        switch (key) {
            case 1:
                defaultLogLevel = LogLevelVerbose;
                break;
            case 2:
                defaultLogLevel = LogLevelDebug;
                break;
            case 3:
                defaultLogLevel = LogLevelInfo;
                break;
            case 4:
                defaultLogLevel = LogLevelWarn;
                break;
            case 5:
                defaultLogLevel = LogLevelError;
                break;
            default:
                defaultLogLevel = LogLevelError;
                break;
        }
        return defaultLogLevel;
    }
}
