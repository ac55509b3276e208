package com.mibenor.sendsecure.createsafebox;

import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.favorites2.FavoritesService;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;

/**
 * Fills the package-visible service fields of CreateSafeboxPresenter from the container.
 */
public final class CreateSafeboxPresenterInjector extends com.dralanor.b.a.b_2<CreateSafeboxPresenter> {
    public CreateSafeboxPresenterInjector(com.dralanor.b.a.f container) {
        super(container);
    }

    /**
     * Runs during the presenter's constructor through inject2. Every field must be set before the
     * presenter's setup code uses it, or it fails with a null reference.
     */
    @Override
    public void a(CreateSafeboxPresenter instance) {
        instance.safeboxService = b.b(com.dralanor.b.a.d.a_2.a(SendSecureService.class) , com.dralanor.b.a.c.a_2.a());
        instance.recipientsStore = b.b(com.dralanor.b.a.d.a_2.a(FavoritesService.class) , com.dralanor.b.a.c.a_2.a());
        instance.sessionStore = b.b(com.dralanor.b.a.d.a_2.a(EncryptionKeyStore.class) , com.dralanor.b.a.c.a_2.a());
        instance.draftStore = b.b(com.dralanor.b.a.d.a_2.a(DraftStore.class) , com.dralanor.b.a.c.a_2.a());
        instance.contactService = b.b(com.dralanor.b.a.d.a_2.a(SafeboxRepository.class) , com.dralanor.b.a.c.a_2.a());
        instance.errorHandler = b.b(com.dralanor.b.a.d.a_2.a(ErrorView.class) , com.dralanor.b.a.c.a_2.a());
        instance.strings = b.b(com.dralanor.b.a.d.a_2.a(com.dralanor.circumflex.Translator.class) , com.dralanor.b.a.c.a_2.a());
    }
}
