/*
 * Tests the dependency container. ServiceScope registers a Service singleton whose provider
 * resolves a URL from settings registered after it. ScreenScope adds ServiceScope as a child and a
 * binding that fills Screen.service. The tests check that the singleton is built lazily and only
 * once, that it is found through the child, that inject applies the binding, and that settings
 * replace only the placeholders they know.
 */
package com.dralanor.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.template.MapSettings;
import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    static class Service {
        final String url;

        Service(String url) {
            this.url = url;
        }
    }

    static class Screen {
        Service service;
    }

    /**
     * Counts how many times the provider has built a Service, across tests; configure resets it so
     * each test starts from zero.
     */
    static final AtomicInteger built = new AtomicInteger();

    /** Registers a singleton before the settings it reads, as the app's scope does. */
    static class ServiceScope extends Container {
        @Override
        protected void bind() {
            register(Service.class, new ContainerProvider<Service>() {
                @Override
                public Service get() {
                    built.incrementAndGet();
                    // The settings are read when get runs rather than in bind, so the
                    // PreferenceStore registered after this provider is already there.
                    return new Service(container.getSettings().resolve("{baseUrl}/api"));
                }
            }, true);
            register(PreferenceStore.class, new MapSettings(Collections.singletonMap("baseUrl", "http://127.0.0.1:1")));
        }
    }

    static class ScreenScope extends Container {
        @Override
        protected void bind() {
            addChild(new ServiceScope());
            putBinding(Screen.class, new InstanceBinding<Screen>(this) {
                @Override
                public void apply(Screen screen) {
                    // Qualifier.none() here and Qualifier.empty() in the test both reach the
                    // single registered Service.
                    screen.service = boundContainer.get(Service.class, Qualifier.none());
                }
            });
        }
    }

    @Before
    public void configure() {
        ScratchConfiguration.configure(new DefaultConfigurator());
        built.set(0);
    }

    @Test
    public void singletonIsBuiltOnceOnFirstUseAndFoundThroughChild() {
        Container scope = new ScreenScope();
        // Building the scopes runs no provider; the first get does.
        assertEquals(0, built.get());

        Service first = scope.get(Service.class);
        assertSame(first, scope.get(Service.class, Qualifier.empty()));
        assertEquals(1, built.get());
        // "{baseUrl}/api" resolves with the registered baseUrl value placed in front of "/api".
        assertEquals("http://127.0.0.1:1/api", first.url);
        // Screen has a binding for inject but no provider, so get returns null.
        assertNull(scope.get(Screen.class));
    }

    @Test
    public void injectAppliesTheRegisteredBinding() {
        Container scope = new ScreenScope();
        Screen screen = new Screen();

        scope.inject(screen);

        assertSame(scope.get(Service.class), screen.service);
    }

    @Test
    public void settingsResolveOnlyKnownPlaceholders() {
        MapSettings settings = new MapSettings(Collections.<String, Object>emptyMap());
        settings.setValue("sendsecureBaseUrl", "http://127.0.0.1:8080");

        // A placeholder with no value stays as written, and a string without braces is returned
        // unchanged.
        assertEquals("http://127.0.0.1:8080/api/{unknown}", settings.resolve("{sendsecureBaseUrl}/api/{unknown}"));
        assertEquals("application/json", settings.resolve("application/json"));
        // A fresh ServiceScope's settings come only from its own map, so the value set on the
        // separate MapSettings above is not seen.
        assertNull(new ServiceScope().getSettings().getValue("sendsecureBaseUrl"));
    }
}
