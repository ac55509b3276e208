/*
 * Assigns SafeboxAddParticipantViewModel's two provider fields from the bound container, looking
 * each one up by its class with no qualifier.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.favorites.FavoritesService;

// Fills the injected providers of SafeboxAddParticipantViewModel
public final class SafeboxAddParticipantViewModelInjector extends com.dralanor.inject.InstanceBinding<SafeboxAddParticipantViewModel> {
    public SafeboxAddParticipantViewModelInjector(com.dralanor.inject.Container container) {
        super(container);
    }
    @Override
    public void apply(SafeboxAddParticipantViewModel object) {
        // Writes the package-private fields directly, which works only while this class shares
        // their package.
        object.localContactsProvider = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(ContactListSource.class), com.dralanor.b.context.annotation.Qualifier.none());
        object.favoritesProvider = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(FavoritesService.class), com.dralanor.b.context.annotation.Qualifier.none());
    }
}
