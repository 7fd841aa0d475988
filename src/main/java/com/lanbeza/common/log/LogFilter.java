/*
 * Decides, from the level and the source file, whether a message may be logged.
 */
package com.lanbeza.common.log;

public interface LogFilter {
    boolean allowLogMessage(LogLevel logLevel, String file);
}
