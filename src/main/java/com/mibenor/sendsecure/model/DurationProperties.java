/*
 * Declares the two keys that Duration2's setters attach to their change events, VALUE for setValue
 * and UNIT for setUnit. ALL_PROPERTIES is an unmodifiable list that holds them in that order.
 */
package com.mibenor.sendsecure.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DurationProperties extends com.dralanor.scratch.binding.AbstractAttributes<Duration2>
{

    public static final com.dralanor.scratch.store.ServiceKey<Integer> VALUE = new com.dralanor.scratch.store.ServiceKey<>("value", "value", "setValue", Integer.class);
    public static final com.dralanor.scratch.store.ServiceKey<TimeUnit2> UNIT = new com.dralanor.scratch.store.ServiceKey<>("unit", "unit", "setUnit", TimeUnit2.class);
	
    public static final List<? extends com.dralanor.scratch.store.ServiceKey> ALL_PROPERTIES = Collections.unmodifiableList(Arrays.<com.dralanor.scratch.store.ServiceKey>asList(VALUE,UNIT));

    protected DurationProperties()
    {
        super(null, false, false, null);
    }
}
