/*
 * Identity subclass whose nested Timer is an empty Identity.Handle.
 */
package com.dralanor.scratch.base.impl.date;

import com.dralanor.scratch.core.model.Identity;

public class TimerFactory extends Identity {
    public static class Timer implements Handle {

    }

}
