/*
 * Registry subclass whose nested Calendar2 is an empty Registry.Item.
 */
package com.dralanor.scratch.base.impl.date;

import com.dralanor.scratch.core.model.Registry;

public class CalendarFactory extends Registry {

    public static class Calendar2 implements Registry.Item {

    }

}
