/*
 * Checks the model's JSON converters in both directions. Decoding parses server-shaped JSON into
 * model objects and checks the typed values. Encoding builds request bodies, encodes them to text,
 * parses that text back and checks the keys the server reads. The last test pins down the defaults
 * for absent keys and shows that a created_at without milliseconds is rejected.
 */
package com.mibenor.sendsecure.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.impl.JsonDocumentFactoryImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * The model's converters between the server's JSON and the model, as the HTTP layer runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    /**
     * Runs the JSON library's default configuration before each test, ahead of any parsing or
     * encoding.
     */
    @Before
    public void configure() {
        ScratchConfiguration.configure(new DefaultConfigurator());
    }

    /**
     * Turns single quotes into double quotes so the JSON can be written inline without escaping.
     * As a result, no test value can contain an apostrophe.
     */
    private static JsonDocument json(String text) {
        return new JsonDocumentFactoryImpl().parse(text.replace('\'', '"'));
    }

    /**
     * Parses an encoder's output text back into a JSON object so single keys can be checked.
     */
    private static JsonObject written(String text) {
        return json(text).getRoot();
    }

    @Test
    public void messagesAndParticipantsAreReadAsTheServerSendsThem() {
        // Shows the type conversions: id 7 is read as an int, the numeric author_id 42 comes back
        // as the string "42", and author_type "guest" maps to the GUEST enum value.
        SafeboxMessage message = (SafeboxMessage) new SafeboxMessageJson().deserialize(json(
                "{'id':7,'note':'Hello','note_size':5,'read':true,'author_id':42,'author_type':'guest',"
                + "'created_at':'2024-05-01T12:00:00.000Z','documents':[{'id':'d1','name':'a.pdf','sha':'abc',"
                + "'size':2048,'url':'https://host/a','downloaded_bytes':100,'download_date':'2024-05-02T08:30:15.250Z'}]}"));

        assertEquals(7, message.getId());
        assertEquals("Hello", message.getNote());
        assertTrue(message.isRead());
        assertEquals("42", message.getAuthorId());
        assertEquals(Participant.AuthorType.GUEST, message.getAuthorType());
        // The expected Date is the epoch milliseconds of created_at read as UTC, so the trailing Z
        // is honoured and not read as local time.
        assertEquals(new Date(1714564800000L), message.getCreatedAt());
        SafeboxDocument document = message.getDocuments().get(0);
        assertEquals("d1", document.getId());
        assertEquals("a.pdf", document.getName());
        // size 2048 is read as a double, so the comparison uses a delta of zero.
        assertEquals(2048.0, document.getSize(), 0);
        assertEquals(100, document.getDownloadedBytes());
        // The expected value keeps the .250 milliseconds of download_date, so the fraction of a
        // second is not dropped.
        assertEquals(new Date(1714638615250L), document.getDownloadDate());

        // The participant's numeric id 12 is also turned into the string "12". The nested
        // guest_options and contact_methods objects are parsed into their own types.
        Participant participant = (Participant) new ParticipantMapper().deserialize(json(
                "{'id':12,'user_id':'u3','first_name':'Ann','last_name':'Lee','email':'ann@example.com',"
                + "'type':'guest','role':'guest','message_read_count':2,'message_total_count':3,'privileged':true,"
                + "'guest_options':{'company_name':'Acme','locked':true,'failed_login_attemps':2},"
                + "'contact_methods':[{'id':5,'destination':'+15145551234','destination_type':'cell_phone',"
                + "'verified':true,'created_at':'2024-05-01T12:00:00.000Z'}]}"));

        assertEquals("12", participant.getId());
        assertEquals("u3", participant.getUserId());
        assertEquals(Participant.ParticipantType.GUEST, participant.getType());
        assertEquals(Participant.ParticipantRole.GUEST, participant.getRole());
        assertEquals(3, participant.getMessageTotalCount());
        assertTrue(participant.isPrivileged());
        // The display company name comes from guest_options.company_name, not from a top-level
        // key.
        assertEquals("Acme", participant.getDisplayCompanyName());
        assertTrue(participant.getGuestOptions().isLocked());
        ContactMethod phone = participant.getContactMethods().get(0);
        // The snake-case destination_type "cell_phone" maps to CELL_PHONE. The same contact's
        // created_at uses the same date format as the message.
        assertEquals(ContactMethod.DestinationType.CELL_PHONE, phone.getDestinationType());
        assertEquals("+15145551234", phone.getDestination());
        assertEquals(new Date(1714564800000L), phone.getCreatedAt());
    }

    @Test
    public void requestsCarryTheFieldsTheServerReads() {
        Participant guest = FavoriteParticipant.builder()
                .withEmail("bob@example.com").withFirstName("Bob").withType(Participant.ParticipantType.GUEST)
                .withContactMethods(Collections.<ContactMethod>singletonList(ContactMethodImpl.builder()
                        .withDestination("+15145550000").withDestinationType(ContactMethod.DestinationType.OFFICE_PHONE)
                        .build()))
                .build();
        // The public key is set on the body after it is built, and it is written at the top level
        // next to the participant object.
        ParticipantBodyImpl participantBody = ParticipantBodyImpl.builder().participant(guest).build();
        participantBody.setPublicEncryptionKey("key");
        JsonObject addParticipant = written(new ParticipantBodyMapper().encode(participantBody));
        assertEquals("key", addParticipant.getString("public_encryption_key"));
        assertEquals("bob@example.com", addParticipant.getObject("participant").getString("email"));
        assertEquals("guest", addParticipant.getObject("participant").getString("type"));
        // The enum OFFICE_PHONE is written as the lower snake-case string "office_phone".
        assertEquals("office_phone", addParticipant.getObject("participant").getArray("contact_methods")
                .getObject(0).getString("destination_type"));

        Favorite favorite = Favorite.builder().withId(9).withFirstName("Ann").withEmail("ann@example.com")
                .withOrderNumber(2).withAlwaysPromote(true).build();
        JsonObject addFavorite = written(new FavoriteBodySerializer().encode(
                FavoriteBodyImpl.builder().withFavorite(favorite).build())).getObject("favorite");
        assertEquals(9, addFavorite.getInt("id"));
        assertEquals("ann@example.com", addFavorite.getString("email"));
        assertEquals(2, addFavorite.getInt("order_number"));
        assertTrue(addFavorite.getBoolean("always_promote"));
        // sendsecure_user is never set on the builder, yet reading it as a boolean gives false.
        assertFalse(addFavorite.getBoolean("sendsecure_user"));

        // consent is a string, so "true" is written as text and not as a JSON boolean.
        NewMessageBody reply = NewMessageBodyImpl.newBuilder().withSafebox(NewMessageBodyImpl.SafeboxImpl.newBuilder()
                .withMessage("Thanks").withConsent("true").withDocumentIds(Arrays.asList("g1", "g2"))
                .withPublicEncryptionKey("key").build()).build();
        JsonObject replySafebox = written(new MessageRequestJson().encode(reply)).getObject("safebox");
        assertEquals("Thanks", replySafebox.getString("message"));
        assertEquals("true", replySafebox.getString("consent"));
        // document_ids keeps list order: index 1 holds "g2".
        assertEquals("g2", replySafebox.getArray("document_ids").getString(1));
        assertEquals("key", replySafebox.getString("public_encryption_key"));
    }

    @Test
    public void missingFieldsTakeTheirDefaultsAndAMalformedDateFails() {
        // With only id present, the object fields stay null and isRead is false.
        SafeboxMessage bare = (SafeboxMessage) new SafeboxMessageJson().deserialize(json("{'id':3}"));
        assertNull(bare.getNote());
        assertFalse(bare.isRead());
        // A missing author_id comes back as "0", not null, unlike the other absent fields.
        assertEquals("0", bare.getAuthorId());
        assertNull(bare.getAuthorType());
        assertNull(bare.getCreatedAt());
        assertNull(bare.getDocuments());

        // The converter requires milliseconds in dates. Without them it throws a RuntimeException
        // whose cause is a ParseException, and that cause is what the test checks.
        try {
            new SafeboxMessageJson().deserialize(json("{'id':3,'created_at':'2024-05-01T12:00:00Z'}"));
            fail("a date without milliseconds is not the server's format");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof java.text.ParseException);
        }
    }
}
