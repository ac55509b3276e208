/*
 * Callback a Container runs during construction, after its default registrations.
 */
package com.dralanor.inject;

public interface ContainerModule {
    void configure(Container container);
}
