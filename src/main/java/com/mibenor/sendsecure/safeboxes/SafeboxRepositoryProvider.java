/*
 * Container provider that creates a new safebox repository on each get call, resolving the
 * enterprise API and preference store from the container with no qualifiers. Separate instances do
 * not share their current-settings subject.
 */
package com.mibenor.sendsecure.safeboxes;

import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.template.PreferenceStore;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApi;

public final class SafeboxRepositoryProvider extends ContainerProvider {

    @Override
    public Object get() {
        return createRepository();
    }

    public SafeboxRepositoryImpl createRepository() {
        return new SafeboxRepositoryImpl(
        		container.get(TypeKey.of(EnterpriseApi.class), Qualifier.none()),
	            container.get(TypeKey.of(PreferenceStore.class), Qualifier.none()));
    }
}
