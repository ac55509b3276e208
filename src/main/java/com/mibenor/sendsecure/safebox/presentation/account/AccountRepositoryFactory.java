package com.mibenor.sendsecure.safebox.presentation.account;

import com.dralanor.inject.core.factory.Factory;
import com.dralanor.inject.core.key.TypeKey;
import com.dralanor.inject.core.qualifier.Qualifier;
import com.dralanor.inject.core.store.PreferenceStore;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.mibenor.sendsecure.usersettings.UserSettingsService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

/**
 * Injector factory that builds an AccountRepository from its four unqualified dependencies.
 */
public final class AccountRepositoryFactory extends Factory {

    @Override
    public Object create() {
        return createRepository();
    }

    /**
     * Every call builds a new repository, and each new one adds its own foreground listener.
     */
    public AccountRepository createRepository() {
        return new AccountRepository(
            this.injector.get(TypeKey.of(ApplicationStateProvider.class), Qualifier.none()),
            this.injector.get(TypeKey.of(PreferenceStore.class), Qualifier.none()),
            this.injector.get(TypeKey.of(AuthenticationManager.class), Qualifier.none()),
            this.injector.get(TypeKey.of(UserSettingsService.class), Qualifier.none())
        );
    }
}
