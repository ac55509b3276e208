package com.mibenor.sendsecure.favorites2;

import com.dralanor.inject.core.key.TypeKey;
import com.dralanor.inject.core.provider.BaseProvider;
import com.dralanor.inject.core.qualifier.Qualifier;
import com.dralanor.inject.core.settings.PreferenceStore;
import com.mibenor.sendsecure.favorites.FavoritesApi;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

/**
 * Creates a fresh service on each provide(); each instance adds its own sign-out subscription.
 */
public final class FavoritesServiceProvider extends BaseProvider {

    @Override
    public Object provide() {
        return createFavoritesService();
    }

    public FavoritesServiceImpl createFavoritesService() {
        // The argument order must match the constructor: api, authentication manager, settings.
        return 	new FavoritesServiceImpl(injector.getInstance(TypeKey.of(FavoritesApi.class), Qualifier.none()),
                injector.getInstance(TypeKey.of(AuthenticationManager.class),Qualifier.none()),
                injector.getInstance(TypeKey.of(PreferenceStore.class), Qualifier.none()));
    }
}
