package com.mibenor.sendsecure.encryption;

import com.dralanor.inject.core.key.TypeKey;
import com.dralanor.inject.core.provider.Provider;
import com.dralanor.inject.core.qualifier.Qualifier;
import com.dralanor.scratch.core.storage.Preferences;

/**
 * Provider that gives each EncryptionKeyStoreImpl the injector's Preferences.
 */
public final class EncryptionKeyStoreFactory extends Provider {
    @Override
    public Object get() {
        return create();
    }

    public EncryptionKeyStoreImpl create() {
        return new EncryptionKeyStoreImpl(
            injector.get(TypeKey.of(Preferences.class), Qualifier.none())
        );
    }
}
