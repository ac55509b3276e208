/*
 * Dependency-injection provider that builds an AccountRepository from four services looked up in
 * the container by type, each with no qualifier. Every call to get() goes through
 * createRepository, so each lookup yields a new repository instance, each with its own foreground
 * subscription.
 */
package com.mibenor.sendsecure.safebox.presentation.account;

import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.mibenor.sendsecure.usersettings.UserSettingsService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class AccountRepositoryFactory extends ContainerProvider<Object> {

    @Override
    public Object get() {
        return createRepository();
    }

    public AccountRepository createRepository() {
        // The argument order must match the AccountRepository constructor: application state,
        // preference store, authentication manager, user-settings service.
        return new AccountRepository(
            this.container.get(TypeKey.of(ApplicationStateProvider.class), Qualifier.none()),
            this.container.get(TypeKey.of(PreferenceStore.class), Qualifier.none()),
            this.container.get(TypeKey.of(AuthenticationManager.class), Qualifier.none()),
            this.container.get(TypeKey.of(UserSettingsService.class), Qualifier.none())
        );
    }
}
