/*
 * A listener processes the registered listeners it is given, and ListenerProvider creates one.
 */
package com.dralanor.scratch.core.listener;

import com.dralanor.scratch.core.observable.RegisteredListeners;

public interface Listener {

    void process(RegisteredListeners registeredListeners);

    interface ListenerProvider {
        Listener createListener();
    }
}
