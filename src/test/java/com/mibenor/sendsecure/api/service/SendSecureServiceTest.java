package com.mibenor.sendsecure.api.service;

import static com.mibenor.sendsecure.StandInSession.await;
import static com.mibenor.sendsecure.StandInSession.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.observable.Observable;
import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.favorites.FavoritesService;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.ConsentGroup;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.Favorite;
import com.mibenor.sendsecure.model.MessageDraftImpl;
import com.mibenor.sendsecure.model.MessageResponse;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxMessage;
import com.mibenor.sendsecure.model.SafeboxesResponse;
import com.mibenor.sendsecure.model.SecurityProfilesResponse;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StandInServer;

/**
 * The safebox list, the enterprise repository, a reply and the favorites of a signed-in user,
 * through the app's services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class SendSecureServiceTest {

    private StandInServer server;
    private SendSecureService service;

    @Before
    public void start() throws Exception {
        // The order matters: server and endpoint first, then sign-in, then the service. A failed
        // sign-in fails the setup through result's assertion.
        server = StandInSession.start(StandInSession.seed());
        StandInSession.signIn("alice@acme.test", "alice-pass");
        service = AppScope.init().get(SendSecureService.class);
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    private Safebox welcome() throws Exception {
        // Asks only for in-progress safeboxes. The seed must hold exactly one, or the size check
        // below fails.
        SafeboxesResponse list = result(service.searchPackages(
                Collections.singletonList(Safebox.SafeboxStatus.IN_PROGRESS), null, 1));
        assertEquals(1, list.getSafeboxes().size());
        return list.getSafeboxes().get(0).getSafebox();
    }

    @Test
    public void safeboxListAndEnterpriseRepository() throws Exception {
        assertEquals("Welcome", welcome().getSubject());

        SafeboxRepository repository = AppScope.init().get(SafeboxRepository.class);
        SecurityProfilesResponse profiles = result(repository.getSafeboxes());
        // The seed defines two security profiles.
        assertEquals(2, profiles.getSecurityProfiles().size());
        // The automatically added participants of profile 2 and consent group 1
        List<AutomaticallyAddedParticipant> autoAdded = result(repository.getSafeboxItems(2));
        // Relies on the list's order: the compliance address must be the first entry.
        assertEquals("compliance@acme.test", autoAdded.get(0).getEmail());
        // Consent group 1 in the seed is named Legal.
        ConsentGroup consentGroup = result(repository.getSafeboxItem(1));
        assertEquals("Legal", consentGroup.getName());
    }

    @Test
    public void replyIsSeenInTheDetail() throws Exception {
        String guid = welcome().getGuid();
        MessageDraftImpl draft = MessageDraftImpl.newBuilder().build();
        draft.setMessage("Thanks, received.");

        // result waits for the reply to be answered, so the detail read that follows sees it.
        MessageResponse reply = result(service.createPackage(guid, draft));
        Safebox detail = result(service.getPackage(guid)).getSafebox();

        assertTrue(reply.getResult());
        List<SafeboxMessage> messages = detail.getHistory();
        // The reply must be the last entry of the history, so the history is expected in order
        // with the newest at the end.
        assertEquals("Thanks, received.", messages.get(messages.size() - 1).getNote());
    }

    @Test
    public void favoriteAddedIsReadBack() throws Exception {
        FavoritesService favorites = AppScope.init().get(FavoritesService.class);
        Favorite dan = Favorite.builder().withFirstName("Dan").withLastName("Roy").withEmail("dan@partner.test").build();

        favorites.createFavorites(Collections.<Contact>singletonList(dan));
        await(() -> server.users.get(1).favorites.size() == 2);
        final List<String> emails = new ArrayList<>();
        // Each emission clears and refills the list, so emails always holds only the latest
        // favorites list. loadFavorites then triggers the fetch that feeds it.
        favorites.getFavorites().subscribe(new Observable.Consumer<List<Contact>>() {
            @Override
            public void onNext(Observable.Subscription subscription, List<Contact> contacts) {
                emails.clear();
                for (Contact contact : contacts) {
                    emails.add(contact.getEmail());
                }
            }
        });
        favorites.loadFavorites();
        await(() -> emails.size() == 2);

        // Sorted so the assertion does not depend on the order the server returns.
        Collections.sort(emails);
        assertEquals(Arrays.asList("carol@guest.test", "dan@partner.test"), emails);
    }
}
