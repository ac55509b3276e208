package com.mibenor.sendsecure.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.ServiceTestScope;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.favorites.FavoritesApi;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.ConsentGroup;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.Favorite;
import com.mibenor.sendsecure.model.FavoriteBodyImpl;
import com.mibenor.sendsecure.model.FavoritesResponse;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.MessageResponse;
import com.mibenor.sendsecure.model.NewMessageBodyImpl;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StandInServer;

/**
 * The safebox list, the enterprise repository, a reply and the favorites of a signed-in user,
 * through the API clients as the container joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeboxApiTest {

    private StandInServer server;
    private ServiceTestScope scope;
    private SendSecureApiService api;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestScope.startServer();
        scope = ServiceTestScope.forCloud(server);
        assertTrue(ServiceTestScope.await(scope.get(AuthenticationManager.class).login("alice@acme.test", "alice-pass", null)).isSuccess());
        api = scope.get(SendSecureApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> T run(Operation<T> operation) throws InterruptedException {
        operation.start();
        Result<T> result = ServiceTestScope.await(operation.getResultPublisher());
        assertTrue(String.valueOf(result.getErrors()), result.isSuccess());
        return result.getResult();
    }

    private Safebox welcome() throws InterruptedException {
        SafeboxesResponse list = run(api.getDocumentPage("in_progress", null, 50, 1));
        assertEquals(1, list.getSafeboxes().size());
        return list.getSafeboxes().get(0).getSafebox();
    }

    @Test
    public void safeboxListAndEnterpriseRepository() throws Exception {
        assertEquals("Welcome", welcome().getSubject());

        SafeboxRepository repository = scope.get(SafeboxRepository.class);
        Result<SecurityProfilesResponse> profiles = ServiceTestScope.await(repository.getSafeboxes());
        assertEquals(2, profiles.getResult().getSecurityProfiles().size());
        // The ids fill their path segments: /security_profiles/2/..., /consent_groups/1
        Result<List<AutomaticallyAddedParticipant>> autoAdded = ServiceTestScope.await(repository.getSafeboxItems(2));
        assertEquals("compliance@acme.test", autoAdded.getResult().get(0).getEmail());
        Result<ConsentGroup> consentGroup = ServiceTestScope.await(repository.getSafeboxItem(1));
        assertEquals("Legal", consentGroup.getResult().getName());
    }

    @Test
    public void replyIsSeenInTheDetail() throws Exception {
        String guid = welcome().getGuid();
        NewMessageBodyImpl body = NewMessageBodyImpl.newBuilder()
                .withSafebox(NewMessageBodyImpl.SafeboxImpl.newBuilder().withMessage("Thanks, received.")
                        .withDocumentIds(new ArrayList<String>()).withConsent("true").build())
                .build();

        MessageResponse reply = run(api.getMembers(guid, body));
        LinkResult detail = run(api.getDocumentLink(guid, "messages,participants", "en"));

        assertTrue(reply.getResult());
        List<SafeboxMessage> messages = detail.getSafebox().getHistory();
        assertEquals("Thanks, received.", messages.get(messages.size() - 1).getNote());
    }

    @Test
    public void favoriteAddedIsReadBack() throws Exception {
        FavoritesApi favorites = scope.get(FavoritesApi.class);
        String userId = scope.get(AuthenticationManager.class).getAuthInfo().getUserId();
        Favorite dan = Favorite.builder().withFirstName("Dan").withLastName("Roy").withEmail("dan@partner.test").build();

        run(favorites.addFavorite(server.permalink, userId, FavoriteBodyImpl.builder().withFavorite(dan).build()));
        FavoritesResponse read = run(favorites.getFavorites(server.permalink, userId));

        List<String> emails = new ArrayList<>();
        for (Contact contact : read.getFavorites()) {
            emails.add(contact.getEmail());
        }
        Collections.sort(emails);
        assertEquals(java.util.Arrays.asList("carol@guest.test", "dan@partner.test"), emails);
    }
}
