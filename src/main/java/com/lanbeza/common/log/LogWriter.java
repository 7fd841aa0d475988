/*
 * Sends one timestamped log entry, with its source line, file and level, to an output.
 */
package com.lanbeza.common.log;

public interface LogWriter {

    public void logMessage(long timestamp, int line, String file, LogLevel logLevel, String message);

}
