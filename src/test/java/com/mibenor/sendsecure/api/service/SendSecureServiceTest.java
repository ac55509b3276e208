package com.mibenor.sendsecure.api.service;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StandInServer;

/**
 * The safebox list, the enterprise repository, a reply and the favorites of a signed-in user,
 * through the services as the container joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class SendSecureServiceTest {

    private StandInServer server;
    private ServiceTestScope scope;
    private SendSecureService service;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestScope.startServer();
        scope = ServiceTestScope.forCloud(server);
        assertTrue(ServiceTestScope.await(scope.get(AuthenticationManager.class).login("alice@acme.test", "alice-pass", null)).isSuccess());
        service = scope.get(SendSecureService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T success(Result<T> result) {
        assertTrue(String.valueOf(result.getErrors()), result.isSuccess());
        return result.getResult();
    }

    private Safebox welcome() throws InterruptedException {
        SafeboxesResponse list = success(ServiceTestScope.await(service.searchPackages(
                Collections.singletonList(Safebox.SafeboxStatus.IN_PROGRESS), null, 1)));
        assertEquals(1, list.getSafeboxes().size());
        return list.getSafeboxes().get(0).getSafebox();
    }

    @Test
    public void safeboxListAndEnterpriseRepository() throws Exception {
        assertEquals("Welcome", welcome().getSubject());

        SafeboxRepository repository = scope.get(SafeboxRepository.class);
        SecurityProfilesResponse profiles = success(ServiceTestScope.await(repository.getSafeboxes()));
        assertEquals(2, profiles.getSecurityProfiles().size());
        // The automatically added participants of profile 2 and consent group 1
        List<AutomaticallyAddedParticipant> autoAdded = success(ServiceTestScope.await(repository.getSafeboxItems(2)));
        assertEquals("compliance@acme.test", autoAdded.get(0).getEmail());
        ConsentGroup consentGroup = success(ServiceTestScope.await(repository.getSafeboxItem(1)));
        assertEquals("Legal", consentGroup.getName());
    }

    @Test
    public void replyIsSeenInTheDetail() throws Exception {
        String guid = welcome().getGuid();
        MessageDraftImpl draft = MessageDraftImpl.newBuilder().build();
        draft.setMessage("Thanks, received.");

        MessageResponse reply = success(ServiceTestScope.await(service.createPackage(guid, draft)));
        Safebox detail = success(ServiceTestScope.await(service.getPackage(guid))).getSafebox();

        assertTrue(reply.getResult());
        List<SafeboxMessage> messages = detail.getHistory();
        assertEquals("Thanks, received.", messages.get(messages.size() - 1).getNote());
    }

    @Test
    public void favoriteAddedIsReadBack() throws Exception {
        FavoritesApi favorites = scope.get(FavoritesApi.class);
        String userId = scope.get(AuthenticationManager.class).getAuthInfo().getUserId();
        Favorite dan = Favorite.builder().withFirstName("Dan").withLastName("Roy").withEmail("dan@partner.test").build();

        Operation<FavoritesResponse> add = favorites.addFavorite(server.permalink, userId, FavoriteBodyImpl.builder().withFavorite(dan).build());
        add.start();
        success(ServiceTestScope.await(add.getResultPublisher()));
        Operation<FavoritesResponse> read = favorites.getFavorites(server.permalink, userId);
        read.start();

        List<String> emails = new ArrayList<>();
        for (Contact contact : success(ServiceTestScope.await(read.getResultPublisher())).getFavorites()) {
            emails.add(contact.getEmail());
        }
        Collections.sort(emails);
        assertEquals(Arrays.asList("carol@guest.test", "dan@partner.test"), emails);
    }
}
