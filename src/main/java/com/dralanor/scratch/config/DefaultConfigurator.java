/*
 * Completes BaseConfigurator with the two remaining pieces: timer factories and an Android log
 * handler.
 */
package com.dralanor.scratch.config;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.base.BaseConfigurator;
import com.dralanor.scratch.core.logging.AndroidLogHandler;
import com.dralanor.scratch.core.logging.LogHandler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.ThreadPoolOperationQueue;
import com.dralanor.scratch.core.timer.TimerModule;
import com.dralanor.scratch.core.timer.TimerModuleImpl;

public class DefaultConfigurator extends BaseConfigurator implements ScratchConfiguration.Configurator {

    /**
     * Created once per configurator, so every timer factory this instance hands out dispatches on
     * the same queue.
     */
    private final DispatchScheduler timerQueue;

    public DefaultConfigurator() {
        timerQueue = new ThreadPoolOperationQueue(2, "Default timer dispatch queue");
    }

    @Override
    public TimerModule.TimerFactory createTimerFactory() {
        return new TimerModuleImpl.TimerFactoryImpl(timerQueue);
    }

    @Override
    public LogHandler createLoggerService() {
        // Returns a new handler per call; ScratchConfiguration calls this once during each
        // configure.
        return new AndroidLogHandler();
    }
}
