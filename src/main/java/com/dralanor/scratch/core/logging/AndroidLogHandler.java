/*
 * Forwards each log call to android.util.Log, choosing the Log method from the level: VERBOSE to
 * v, DEBUG to d, INFO to i, WARN to w and ERROR to e.
 */
package com.dralanor.scratch.core.logging;

import android.util.Log;

public class AndroidLogHandler implements LogHandler {

    @Override
    public void log(LogLevel logLevel, String tag, String message) {
        // The switch covers all five LogLevel constants; a null level throws NullPointerException
        // when the switch reads it.
        switch (logLevel) {
            case VERBOSE:
                Log.v(tag, message);
                break;
            case DEBUG:
                Log.d(tag, message);
                break;
            case INFO:
                Log.i(tag, message);
                break;
            case WARN:
                Log.w(tag, message);
                break;
            case ERROR:
                Log.e(tag, message);
                break;
        }
    }

    @Override
    public void log(LogLevel logLevel, String tag, String message, Throwable throwable) {
        // Same mapping as the two-argument form, but it also passes the throwable, so Log appends
        // its stack trace.
        switch (logLevel) {
            case VERBOSE:
                Log.v(tag, message, throwable);
                break;
            case DEBUG:
                Log.d(tag, message, throwable);
                break;
            case INFO:
                Log.i(tag, message, throwable);
                break;
            case WARN:
                Log.w(tag, message, throwable);
                break;
            case ERROR:
                Log.e(tag, message, throwable);
                break;
        }
    }
}
