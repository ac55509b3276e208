/*
 * Container provider that builds a DraftStoreImpl. Each of the store's seven collaborators is
 * looked up in the injection container by type, with no qualifier. get() only delegates to
 * create(), and create() calls the constructor each time, so every call here yields a new store.
 */
package com.mibenor.sendsecure.draft;

import com.dralanor.circumflex.Translator;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.storage.Preferences;
import com.mibenor.sendsecure.api.SendSecureApiService;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;

public final class DraftStoreFactory extends ContainerProvider {
    @Override
    public Object get() {
        return create();
    }

    public DraftStoreImpl create() {
        // Argument order must match the DraftStoreImpl constructor: api service, key store,
        // preferences, JSON factory, application state provider, operation queue, translator.
        return new DraftStoreImpl(
            container.get(TypeKey.of(SendSecureApiService.class), Qualifier.none())
            , container.get(TypeKey.of(EncryptionKeyStore.class), Qualifier.none())
            , container.get(TypeKey.of(Preferences.class), Qualifier.none())
            , container.get(TypeKey.of(JsonDocumentFactory.class), Qualifier.none())
            , container.get(TypeKey.of(ApplicationStateProvider.class), Qualifier.none())
            , container.get(TypeKey.of(OperationQueue.class), Qualifier.none())
            , container.get(TypeKey.of(Translator.class), Qualifier.none())
        );
    }
}
