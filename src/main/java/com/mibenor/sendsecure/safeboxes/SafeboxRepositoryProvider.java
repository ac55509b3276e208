package com.mibenor.sendsecure.safeboxes;

import com.dralanor.inject.core.key.TypeKey;
import com.dralanor.inject.core.provider.BaseProvider;
import com.dralanor.inject.core.qualifier.Qualifier;
import com.dralanor.inject.core.settings.PreferenceStore;
import com.mibenor.sendsecure.enterprise.api.EnterpriseApi;

/**
 * Builds a new repository on each provide() call; scoping is left to the injector binding.
 */
public final class SafeboxRepositoryProvider extends BaseProvider {

    @Override
    public Object provide() {
        return createRepository();
    }

    public SafeboxRepositoryImpl createRepository() {
        // Both dependencies are resolved unqualified, so the default EnterpriseApi and
        // PreferenceStore bindings are used.
        return new SafeboxRepositoryImpl(
        		injector.getInstance(TypeKey.of(EnterpriseApi.class), Qualifier.none()),
	            injector.getInstance(TypeKey.of(PreferenceStore.class), Qualifier.none()));
    }
}
