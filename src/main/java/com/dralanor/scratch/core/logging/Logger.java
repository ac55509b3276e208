/*
 * Static entry point that passes log calls to one settable LogHandler; calls made while no handler
 * is set are dropped.
 */
package com.dralanor.scratch.core.logging;

public class Logger {

    private static LogHandler handler;

    public static void log(LogLevel logLevel, String tag, String message) {
        // Reading the field once into a local means the null check and the call use the same
        // handler even if setHandler runs in between.
        LogHandler currentHandler = handler;
        if (null != currentHandler) {
            currentHandler.log(logLevel, tag, message);
        }
    }

    public static void log(LogLevel logLevel, String tag, String message, Throwable throwable) {
        LogHandler currentHandler = handler;
        if (null != currentHandler) {
            currentHandler.log(logLevel, tag, message, throwable);
        }
    }

    public static void setHandler(LogHandler handler) {
        Logger.handler = handler;
    }

    public static void error(String tag, String message) {
        log(LogLevel.ERROR, tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        log(LogLevel.ERROR, tag, message, throwable);
    }
}
