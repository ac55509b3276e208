/*
 * Container provider that builds a new file cache on each get call from the container's cache
 * directory provider and application state provider. Each new instance sweeps expired files as it
 * is built and then subscribes to foreground changes.
 */
package com.mibenor.sendsecure.files;

import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.paths.CacheDirectoryProvider;

public final class FileCacheProvider extends ContainerProvider {

    @Override
    public Object get() {
        return createFileCache();
    }

    public FileCacheImpl createFileCache() {
        return new FileCacheImpl(
        				container.get(TypeKey.of(CacheDirectoryProvider.class), Qualifier.none()),
                        container.get(TypeKey.of(ApplicationStateProvider.class), Qualifier.none()));
    }
}
