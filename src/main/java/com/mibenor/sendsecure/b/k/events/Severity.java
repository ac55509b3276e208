/*
 * Three severity levels, declared in the order INFO, WARNING, ERROR.
 */
package com.mibenor.sendsecure.b.k.events;

public enum Severity {
    INFO, WARNING, ERROR
}
