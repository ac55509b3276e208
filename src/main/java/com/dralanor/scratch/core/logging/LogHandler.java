/*
 * Receives log messages by level and tag, optionally with a throwable.
 */
package com.dralanor.scratch.core.logging;

public interface LogHandler {
    void log(LogLevel logLevel, String tag, String message);
    void log(LogLevel logLevel, String tag, String message, Throwable throwable);
}
