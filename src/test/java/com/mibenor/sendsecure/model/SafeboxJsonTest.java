/*
 * Checks the safebox JSON in both directions. It parses a full detail payload wrapped in a
 * "safebox" key, including security options, participants, and messages with their documents, and
 * checks how enums, dates and nested lists are mapped. It then encodes a new safebox body and
 * checks its keys, and that an unset subject is left out and not written as null.
 */
package com.mibenor.sendsecure.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.impl.JsonDocumentFactoryImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;

/**
 * A safebox as the server sends it, and a new safebox as the app sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeboxJsonTest {

    /**
     * The JSON library's default configuration runs before each test, ahead of parsing and
     * encoding.
     */
    @Before
    public void configure() {
        ScratchConfiguration.configure(new DefaultConfigurator());
    }

    /**
     * Single quotes are swapped for double quotes, so no test value may contain an apostrophe.
     */
    private static JsonDocument json(String text) {
        return new JsonDocumentFactoryImpl().parse(text.replace('\'', '"'));
    }

    @Test
    public void safeboxDetailIsReadWithItsParticipantsMessagesAndDocuments() {
        // The detail payload is nested under a top-level "safebox" key, and the parser returns it
        // wrapped in a LinkResult.
        LinkResult detail = (LinkResult) new SafeboxDetailsParser().deserialize(json("{'safebox':{"
                + "'guid':'g1','user_id':4,'subject':'Contract','status':'in_progress','notification_language':'fr',"
                + "'double_encryption_status':'key_required','followed':true,'unread_count':2,"
                + "'created_at':'2024-05-01T12:00:00.000Z','expiration':'2024-06-01T12:00:00.000Z',"
                + "'security_options':{'security_code_length':6,'allow_sms':true,'auto_extend_unit':'days',"
                + "'retention_period_type':'discard_at_expiration','consent_group_id':3},"
                + "'participants':[{'id':1,'email':'owner@example.com','type':'user','role':'owner'},"
                + "{'id':2,'email':'guest@example.com','type':'guest','role':'guest'}],"
                + "'messages':[{'id':7,'note':'Hello','read':false,'author_id':'1','author_type':'user',"
                + "'documents':[{'id':'d1','name':'a.pdf','size':2048}]}]}}"));
        Safebox safebox = detail.getSafebox();

        assertEquals("g1", safebox.getGuid());
        assertEquals("Contract", safebox.getSubject());
        // Lower snake-case strings map to enum constants: "in_progress" to IN_PROGRESS and
        // "key_required" to KEY_REQUIRED.
        assertEquals(Safebox.SafeboxStatus.IN_PROGRESS, safebox.getStatus());
        // The language code "fr" maps to FRENCH.
        assertEquals(Safebox.Language.FRENCH, safebox.getLanguage());
        assertEquals(Safebox.EncryptionStatus.KEY_REQUIRED, safebox.getEncryptionStatus());
        // isReplyEnabled is asserted true, but the payload has no key of that name. Its only true
        // flags are followed and allow_sms.
        assertTrue(safebox.isReplyEnabled());
        // The "expiration" key fills getExpirationDate, using the same millisecond date format as
        // created_at.
        assertEquals(new Date(1714564800000L), safebox.getExpirationDate());
        // The security_options values are read through getOwner(), with security_code_length 6 and
        // consent_group_id 3 as boxed Integers.
        assertEquals(Integer.valueOf(6), safebox.getOwner().getSecurityCodeLength());
        assertEquals(TimeUnit2.DAYS, safebox.getOwner().getAutoExtendUnit());
        assertEquals(RetentionPeriodType.DISCARD_AT_EXPIRATION, safebox.getOwner().getRetentionPeriodType());
        assertEquals(Integer.valueOf(3), safebox.getOwner().getConsentGroupId());
        assertEquals("guest@example.com", safebox.getParticipants().get(1).getEmail());
        // Participants keep payload order: index 0 is the owner, index 1 is the guest.
        assertEquals(Participant.ParticipantRole.OWNER, safebox.getParticipants().get(0).getRole());
        assertEquals("Hello", safebox.getHistory().get(0).getNote());
        assertEquals("a.pdf", safebox.getHistory().get(0).getDocuments().get(0).getName());
        // The payload has no last-activity key, so the date stays null.
        assertNull(safebox.getLastActivityDate());
    }

    @Test
    public void newSafeboxIsWrittenWithTheFieldsTheServerReads() {
        NewSafebox safebox = NewSafebox.builder().setGuid("g1").setSecurityProfileId(5).setReplyEnabled(true)
                .setExpirationUnit(TimeUnit2.MONTHS).setRetentionPeriodType(RetentionPeriodType.RETAIN_AT_EXPIRATION)
                .setRecipients(Collections.<Participant>singletonList(FavoriteParticipant.builder()
                        .withEmail("guest@example.com").withType(Participant.ParticipantType.GUEST).build()))
                .build();
        // The encoded text is parsed back, and the fields are read under the top-level "safebox"
        // key.
        JsonObject sent = json(new CreateSafeboxBodyConverter().encode(CreateSafeboxBodyImpl.builder()
                .withSafebox(safebox).build())).getRoot().getObject("safebox");

        assertEquals("g1", sent.getString("guid"));
        assertEquals(5, sent.getInt("security_profile_id"));
        assertTrue(sent.getBoolean("reply_enabled"));
        // TimeUnit2.MONTHS is written as "months", and RETAIN_AT_EXPIRATION as
        // "retain_at_expiration".
        assertEquals("months", sent.getString("expiration_unit"));
        assertEquals("retain_at_expiration", sent.getString("retention_period_type"));
        assertEquals("guest@example.com", sent.getArray("recipients").getObject(0).getString("email"));
        // subject was never set, so the key is left out entirely instead of being written as null.
        assertFalse(sent.contains("subject"));
    }
}
