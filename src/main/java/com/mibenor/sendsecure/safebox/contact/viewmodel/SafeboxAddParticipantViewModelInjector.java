package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.favorites2.FavoritesService;

// Fills the injected providers of SafeboxAddParticipantViewModel
public final class SafeboxAddParticipantViewModelInjector extends com.dralanor.b.a.b_2<SafeboxAddParticipantViewModel> {
    public SafeboxAddParticipantViewModelInjector(com.dralanor.b.a.f container) {
        super(container);
    }
    @Override
    public void a(SafeboxAddParticipantViewModel object) {
        object.localContactsProvider = b.b(com.dralanor.b.a.d.a_2.a(ContactListSource.class), com.dralanor.b.a.c.a_2.a());
        object.favoritesProvider = b.b(com.dralanor.b.a.d.a_2.a(FavoritesService.class), com.dralanor.b.a.c.a_2.a());
    }
}
