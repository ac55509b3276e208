/*
 * Dispatches lifecycle events to an ApplicationStateAndroid by direct calls: ON_START runs
 * onMoveToForeground, ON_STOP runs onMoveToBackground, and every other event does nothing.
 */
package com.dralanor.scratch.core.applicationstate;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ApplicationStateAndroid_LifecycleAdapter implements GeneratedAdapter {

    final ApplicationStateAndroid mReceiver;

    ApplicationStateAndroid_LifecycleAdapter(ApplicationStateAndroid receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for every event, so the dispatch pass for such handlers
        // returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the handler always runs; with one, approveCall can refuse a
            // repeated call to the same method name.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
            return;
        }
    }
}
