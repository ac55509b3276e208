/*
 * Holds the library's global setup in static fields, filled by configure from a Configurator.
 * configure stores the configurator, then asks it for each factory and service, rejecting null
 * results. It installs the calendar item, moment handle and log handler into Registry, Identity
 * and Logger. The JSON, timer and date-formatter factories are cached, and their getters first go
 * through getConfigurator, so any use before configure fails with a not-configured message.
 */
package com.dralanor.scratch;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.json.JsonFactory;
import com.dralanor.scratch.core.logging.LogHandler;
import com.dralanor.scratch.core.logging.Logger;
import com.dralanor.scratch.core.model.Identity;
import com.dralanor.scratch.core.model.Registry;
import com.dralanor.scratch.core.model.Tagged;
import com.dralanor.scratch.core.timer.TimerModule;

public class ScratchConfiguration {

    private static Configurator configurator;

    private static JsonFactory jsonFactory;
    private static TimerModule.TimerFactory timerFactory;
    private static Tagged dateFormatterFactory;

    public static JsonFactory getJsonFactory() {
        getConfigurator();
        return jsonFactory;
    }

    /**
     * Puts the name of the Configurator method into the message, so a null result from, for
     * example, createTimerFactory names that method.
     */
    private static <T> T requireNonNull(T obj, String type) {
        Validate.notNull(obj, "The configurator returned a null object for: " + type);
        return obj;
    }

    public static void configure(Configurator configurator) {
        // Stored first because every following call reads it back through getConfigurator.
        ScratchConfiguration.configurator = configurator;
        jsonFactory = requireNonNull(getConfigurator().createNewJsonFactory(), "createNewJsonFactory");

        timerFactory = requireNonNull(getConfigurator().createTimerFactory(), "createTimerFactory");
        dateFormatterFactory = requireNonNull(getConfigurator().createDateFormatterFactory(),
            "createDateFormatterFactory");

        // These are written into static fields of other classes, so a later configure call
        // replaces them there as well.
        Registry.current = requireNonNull(getConfigurator().createNewCalendarFactory(), "createNewCalendarFactory");
        Identity.handle = requireNonNull(getConfigurator().createNewMomentFactory(), "createNewMomentFactory");

        Logger.setHandler(requireNonNull(getConfigurator().createLoggerService(), "createLoggerService"));
    }

    public static TimerModule.TimerFactory getTimerFactory() {
        getConfigurator();
        return timerFactory;
    }

    /**
     * Unlike the other getters, nothing is cached here: each call asks the configurator for a new
     * button factory.
     */
    public static JsonDocumentFactory getButtonFactory() {
        return getConfigurator().createNewButtonFactory();
    }

    public static Tagged getDateFormatterFactory() {
        getConfigurator();
        return dateFormatterFactory;
    }

    private static Configurator getConfigurator() {
        Validate.notNull(configurator,
                "SCRATCH has not been configured. The method SCRATCHConfiguration.configure() must be called before using it.");
        return configurator;
    }

    public interface Configurator {

        JsonFactory createNewJsonFactory();

        JsonDocumentFactory createNewButtonFactory();

        TimerModule.TimerFactory createTimerFactory();

        Tagged createDateFormatterFactory();

        Registry.Item createNewCalendarFactory();

        Identity.Handle createNewMomentFactory();

        LogHandler createLoggerService();
    }

}
