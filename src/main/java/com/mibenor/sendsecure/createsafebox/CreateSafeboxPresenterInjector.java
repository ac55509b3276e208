/*
 * Fills the seven package-private service fields of a CreateSafeboxPresenter from a dependency
 * container, which is why those fields have no access modifier and share this package.
 */
package com.mibenor.sendsecure.createsafebox;

import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.favorites.FavoritesService;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;

public final class CreateSafeboxPresenterInjector extends com.dralanor.inject.InstanceBinding<CreateSafeboxPresenter> {
    public CreateSafeboxPresenterInjector(com.dralanor.inject.Container container) {
        super(container);
    }

    /**
     * Each field is looked up by its declared type with no qualifier, so the container must hold
     * exactly the binding for that type; all assignments happen together in one apply call.
     */
    @Override
    public void apply(CreateSafeboxPresenter instance) {
        instance.safeboxService = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(SendSecureService.class) , com.dralanor.b.context.annotation.Qualifier.none());
        instance.recipientsStore = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(FavoritesService.class) , com.dralanor.b.context.annotation.Qualifier.none());
        instance.sessionStore = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(EncryptionKeyStore.class) , com.dralanor.b.context.annotation.Qualifier.none());
        instance.draftStore = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(DraftStore.class) , com.dralanor.b.context.annotation.Qualifier.none());
        instance.contactService = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(SafeboxRepository.class) , com.dralanor.b.context.annotation.Qualifier.none());
        instance.errorHandler = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(ErrorView.class) , com.dralanor.b.context.annotation.Qualifier.none());
        instance.strings = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(com.dralanor.circumflex.Translator.class) , com.dralanor.b.context.annotation.Qualifier.none());
    }
}
