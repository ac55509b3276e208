/*
 * Container provider that builds an EncryptionKeyStoreImpl backed by the container's Preferences.
 * get() delegates to create(), which makes a new instance on each call.
 */
package com.mibenor.sendsecure.encryption;

import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.storage.Preferences;

public final class EncryptionKeyStoreFactory extends ContainerProvider {
    @Override
    public Object get() {
        return create();
    }

    public EncryptionKeyStoreImpl create() {
        return new EncryptionKeyStoreImpl(
            container.get(TypeKey.of(Preferences.class), Qualifier.none())
        );
    }
}
