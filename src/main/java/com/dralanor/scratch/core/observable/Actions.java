/*
 * Invokes an Action's cancel method, doing nothing when the action is null.
 */
package com.dralanor.scratch.core.observable;

public final class Actions {

    public static void runIfPresent(Action action) {
        if (action != null) {
            action.cancel();
        }
    }
}
