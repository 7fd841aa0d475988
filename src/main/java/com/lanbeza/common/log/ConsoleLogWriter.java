/*
 * Formats each message with the supplied LogFormatter and writes it to the Android log under one
 * fixed tag, picking the Log method that matches the level.
 */
package com.lanbeza.common.log;

import android.util.Log;

public class ConsoleLogWriter implements LogWriter {
    private final String tag;
    private final LogFormatter logFormatter;

    public ConsoleLogWriter(String tag, LogFormatter formatter) {
        this.tag = tag;
        this.logFormatter = formatter;
    }

    @Override
    public void logMessage(long currentTime, int line, String file, LogLevel logLevel, String message) {
        // Formatting happens once before the switch, so every level gets the same layout; no
        // context arguments are passed to the formatter.
        String output = logFormatter.format(currentTime, line, file, logLevel, message);
        switch (logLevel) {
            case LogLevelVerbose:
                Log.v(tag, output);
                break;
            case LogLevelDebug:
                Log.d(tag, output);
                break;
            case LogLevelInfo:
                Log.i(tag, output);
                break;
            case LogLevelWarn:
                Log.w(tag, output);
                break;
            case LogLevelError:
                Log.e(tag, output);
                break;
            // Any level not listed above is written as verbose.
            default:
                Log.v(tag, output);
                break;
        }
    }
}
