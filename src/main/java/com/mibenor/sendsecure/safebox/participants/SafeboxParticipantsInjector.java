/*
 * Assigns the six service fields of a SafeboxParticipantsPresenter from a dependency container.
 * The constructor passes the container to the base binding. apply then looks up each service by
 * its class with no qualifier and stores it on the given instance. This has to finish before the
 * presenter reads those fields, because the presenter's constructor uses sessionManager right
 * after its inject call.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.details.SafeboxDetailsRepository;
import com.mibenor.sendsecure.favorites.FavoritesService;

public final class SafeboxParticipantsInjector extends com.dralanor.inject.InstanceBinding<SafeboxParticipantsPresenter> {
    public SafeboxParticipantsInjector(com.dralanor.inject.Container container) {
        super(container);
    }

    /**
     * Each lookup is by class alone. A field receives whatever the container binds for that type
     * even when the names differ: participantSearchService gets the SafeboxDetailsRepository, and
     * participantsRepository gets the FavoritesService.
     */
    @Override
    public void apply(SafeboxParticipantsPresenter instance) {
        instance.contactsService = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(ContactListSource.class), com.dralanor.b.context.annotation.Qualifier.none());
        instance.participantSearchService = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(SafeboxDetailsRepository.class), com.dralanor.b.context.annotation.Qualifier.none());
        instance.participantsRepository = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(FavoritesService.class), com.dralanor.b.context.annotation.Qualifier.none());
        instance.sessionManager = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(AuthenticationManager.class), com.dralanor.b.context.annotation.Qualifier.none());
        instance.translator = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(com.dralanor.circumflex.Translator.class), com.dralanor.b.context.annotation.Qualifier.none());
        instance.participantInviteService = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(SendSecureService.class), com.dralanor.b.context.annotation.Qualifier.none());
    }
}
