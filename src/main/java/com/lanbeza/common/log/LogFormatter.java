/*
 * Renders one log entry, with optional context values, into a single string.
 */
package com.lanbeza.common.log;

public interface LogFormatter {
    public String format(long timestamp, int line, String file, LogLevel logLevel, String message, Object... ctx);
}
