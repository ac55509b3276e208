package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.details.SafeboxDetailsRepository;
import com.mibenor.sendsecure.favorites2.FavoritesService;

/**
 * Fills the presenter's injected fields. The presenter's constructor triggers this through
 * AppScope.
 */
public final class SafeboxParticipantsInjector extends com.dralanor.b.a.b_2<SafeboxParticipantsPresenter> {
    public SafeboxParticipantsInjector(com.dralanor.b.a.f container) {
        super(container);
    }

    @Override
    public void a(SafeboxParticipantsPresenter instance) {
        // Each field is resolved by its type from the container. Any service used in the
        // presenter's constructor must be assigned here before construction continues.
        instance.contactsService = b.b(com.dralanor.b.a.d.a_2.a(ContactListSource.class), com.dralanor.b.a.c.a_2.a());
        instance.participantSearchService = b.b(com.dralanor.b.a.d.a_2.a(SafeboxDetailsRepository.class), com.dralanor.b.a.c.a_2.a());
        instance.participantsRepository = b.b(com.dralanor.b.a.d.a_2.a(FavoritesService.class), com.dralanor.b.a.c.a_2.a());
        instance.sessionManager = b.b(com.dralanor.b.a.d.a_2.a(AuthenticationManager.class), com.dralanor.b.a.c.a_2.a());
        instance.translator = b.b(com.dralanor.b.a.d.a_2.a(com.dralanor.circumflex.Translator.class), com.dralanor.b.a.c.a_2.a());
        instance.participantInviteService = b.b(com.dralanor.b.a.d.a_2.a(SendSecureService.class), com.dralanor.b.a.c.a_2.a());
    }
}
