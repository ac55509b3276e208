/*
 * Container.resolveKey skips an entry when any filter returns false.
 */
package com.dralanor.inject;

import com.dralanor.b.context.annotation.Qualifier;

public interface RegistrationFilter {
    boolean matches(Container container, ProviderEntry providerEntry, Qualifier qualifier);
}
