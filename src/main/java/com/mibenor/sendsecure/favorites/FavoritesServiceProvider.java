/*
 * Container provider that creates a new favorites service on each get call, resolving its
 * favorites API, authentication manager and preference store from the container with no
 * qualifiers. Each service subscribes to authentication changes in its constructor, so every
 * instance created adds its own subscription.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.template.PreferenceStore;
import com.mibenor.sendsecure.favorites.FavoritesApi;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class FavoritesServiceProvider extends ContainerProvider {

    @Override
    public Object get() {
        return createFavoritesService();
    }

    public FavoritesServiceImpl createFavoritesService() {
        return 	new FavoritesServiceImpl(container.get(TypeKey.of(FavoritesApi.class), Qualifier.none()),
                container.get(TypeKey.of(AuthenticationManager.class),Qualifier.none()),
                container.get(TypeKey.of(PreferenceStore.class), Qualifier.none()));
    }
}
