/*
 * Supplies default implementations for five of the seven Configurator methods, each returning a
 * fresh object per call. createTimerFactory and createLoggerService stay abstract for subclasses
 * to provide. The calendar and moment defaults are nested types of CalendarFactory and
 * TimerFactory, which ScratchConfiguration installs into Registry and Identity.
 */
package com.dralanor.scratch.base;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.base.impl.date.CalendarFactory;
import com.dralanor.scratch.base.impl.date.DateFormatterFactory;
import com.dralanor.scratch.base.impl.date.TimerFactory;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.json.JsonFactory;
import com.dralanor.scratch.core.json.impl.JsonDocumentFactoryImpl;
import com.dralanor.scratch.core.json.impl.JsonFactoryImpl;
import com.dralanor.scratch.core.model.Identity;
import com.dralanor.scratch.core.model.Registry;
import com.dralanor.scratch.core.model.Tagged;

public abstract class BaseConfigurator implements ScratchConfiguration.Configurator {

    @Override
    public JsonFactory createNewJsonFactory() {
        return new JsonFactoryImpl();
    }

    @Override
    public JsonDocumentFactory createNewButtonFactory() {
        // Returns a new instance per call, and ScratchConfiguration.getButtonFactory does not
        // cache it, so each of its callers gets a separate factory.
        return new JsonDocumentFactoryImpl();
    }

    @Override
    public Registry.Item createNewCalendarFactory() {
        return new CalendarFactory.Calendar2();
    }

    @Override
    public Identity.Handle createNewMomentFactory() {
        return new TimerFactory.Timer();
    }

    @Override
    public Tagged createDateFormatterFactory() {
        return new DateFormatterFactory();
    }
}
