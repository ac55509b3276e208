/*
 * Severity levels for log messages, ordered from most to least verbose.
 */
package com.dralanor.scratch.core.logging;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
