/*
 * Kinds of service that the selection model's layout property can hold.
 */
package com.mibenor.sendsecure.serviceselection;

public enum  ServiceType {
    ALL,
    CLOUD,
    ON_PREMISE
}
