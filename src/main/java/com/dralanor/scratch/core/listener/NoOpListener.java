/*
 * Listener that ignores its input; its provider returns the one instance it holds from every
 * createListener call, rather than a new one.
 */
package com.dralanor.scratch.core.listener;

import com.dralanor.scratch.core.observable.RegisteredListeners;

public class NoOpListener implements Listener {

    @Override
    public void process(RegisteredListeners registeredListeners) {
    }

    public static class NoOpListenerProvider implements ListenerProvider {

        private Listener listener = new NoOpListener();

        @Override
        public Listener createListener() {
            return listener;
        }
    }
}
