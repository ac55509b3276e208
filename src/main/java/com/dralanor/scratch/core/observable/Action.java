/*
 * One-method callback whose cancel method performs the action.
 */
package com.dralanor.scratch.core.observable;

public interface Action {

    void cancel();
}
