/*
 * Holds a marker interface Item and one shared, mutable static Item slot.
 */
package com.dralanor.scratch.core.model;

public abstract class Registry {

    public interface Item {}

    public static Item current;
}
