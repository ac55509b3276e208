package com.mibenor.sendsecure;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;

/**
 * Binding for the application object itself, registered in AppScope under MibenorApplication.
 */
public final class ApplicationModule extends InstanceBinding<MibenorApplication> {

    public ApplicationModule(Container container) {
        super(container);
    }

    /**
     * Injects nothing. It exists so the application's inject call finds a binding.
     */
    @Override
    public void apply(MibenorApplication application) {
    }
}
