package com.mibenor.sendsecure.files;

import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.inject.core.key.TypeKey;
import com.dralanor.inject.core.provider.BaseProvider;
import com.dralanor.inject.core.qualifier.Qualifier;
import com.mibenor.sendsecure.paths.CacheDirectoryProvider;

/**
 * Building a new cache runs expiry pruning and adds a foreground subscription each time.
 */
public final class FileCacheProvider extends BaseProvider {

    @Override
    public Object provide() {
        return createFileCache();
    }

    public FileCacheImpl createFileCache() {
        return new FileCacheImpl(
        				injector.getInstance(TypeKey.of(CacheDirectoryProvider.class), Qualifier.none()),
                        injector.getInstance(TypeKey.of(ApplicationStateProvider.class), Qualifier.none()));
    }
}
