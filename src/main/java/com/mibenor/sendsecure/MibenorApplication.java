/*
 * Application class that sets up global configuration and dependency injection in its constructor,
 * then in onCreate wires up lifecycle tracking, logging and the app-wide service provider.
 */
package com.mibenor.sendsecure;

import android.app.Application;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.ProcessLifecycleOwner;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid;
import com.dralanor.scratch.core.logging.AndroidLogHandler;
import com.dralanor.scratch.core.logging.Logger;
import com.mibenor.sendsecure.app.AppServiceProvider;
import com.mibenor.sendsecure.di.ServiceRegistry;

public final class MibenorApplication extends Application implements LifecycleObserver {

    private final ApplicationStateAndroid appLifecycleObserver = new ApplicationStateAndroid();

    public MibenorApplication() {
        // Runs before AppScope.init, so the configuration is in place when the container is built
        // and the application is injected.
        ScratchConfiguration.configure(new DefaultConfigurator());
        // Inject Dependency to the Application subclass.
        // This will also initialize the AppScope
        AppScope.init().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);

        Logger.setHandler(new AndroidLogHandler());

        // Registered last, with the same observer instance attached to the process lifecycle
        // above, so the provider reads lifecycle state from that shared object.
        ServiceRegistry.register(new AppServiceProvider(this, appLifecycleObserver));
    }
}
