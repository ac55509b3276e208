/*
 * Choices for how a date picker shows its value; the factory uses DATETIME.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

public enum DateDisplayType {
    DATE,
    TIME,
    DATETIME;
}
