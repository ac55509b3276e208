package com.mibenor.sendsecure.ui.safebox;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.ui.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import stubserver.StandInServer;

/**
 * Test helper: the stand-in server seeded from stubs/seed.json (plus the safeboxes a test adds),
 * the user signed in, and a safebox opened the way the list opens it.
 */
final class SafeboxScreens {

    /**
     * No instances; every member is static.
     */
    private SafeboxScreens() {
    }

    /** Starts the server with the seed's safeboxes and the extra ones given, and signs alice in. */
    static StandInServer startAndSignIn(String... extraSafeboxes) throws Exception {
        ScratchConfiguration.configure(new DefaultConfigurator());
        // The path is relative to the directory the tests run in; the file is read as UTF-8 into a
        // JSON tree so safeboxes can be appended.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String safebox : extraSafeboxes) {
            // Each extra string must parse as JSON and is appended as it is to the seed's
            // safeboxes array.
            seed.getAsJsonArray("safeboxes").add(new JsonParser().parse(safebox));
        }
        StandInServer server = StandInServer.start(0, seed);
        // The server's URL is read back after start and set as the portalUrl property before the
        // authentication manager is fetched.
        System.setProperty("sendsecure.portalUrl", server.getUrl());
        AuthenticationManager authentication = AppScope.init().get(AuthenticationManager.class);
        authentication.setServerType(Endpoint.forCloud(server.permalink));
        // The test fails here unless login succeeds, so a test never begins signed out.
        assertTrue(StandInSession.await(authentication.login("alice@acme.test", "alice-pass", null)).isSuccess());
        return server;
    }

    static StandInServer.Safebox bySubject(StandInServer server, String subject) {
        // The first safebox in the map's value order whose subject is equal wins; if none matches,
        // the test fails.
        for (StandInServer.Safebox safebox : server.safeboxes.values()) {
            if (safebox.subject.equals(subject)) {
                return safebox;
            }
        }
        throw new AssertionError("no safebox " + subject);
    }

    /** Adds to the safebox a message from bob, unread by alice, with one document. */
    static StandInServer.Document addMessageFromBob(StandInServer server, StandInServer.Safebox safebox, String note, String fileName, byte[] bytes) {
        StandInServer.Document document = new StandInServer.Document();
        // Guid, name and sha all derive from the file name, so two calls with the same name share
        // one documents key.
        document.guid = "doc-" + fileName;
        document.name = fileName;
        document.sha = "sha-" + fileName;
        document.bytes = bytes;
        server.documents.put(document.guid, document);
        StandInServer.Message message = new StandInServer.Message();
        // Ids count up from 9000 by the messages already present, so a safebox holding 3 messages
        // gets 9003.
        message.id = 9000 + safebox.messages.size();
        message.note = note;
        message.authorId = participantId(safebox, "bob@acme.test");
        message.authorType = "user";
        message.created = new Date();
        message.readBy.add(2);
        message.documents.add(document.guid);
        safebox.messages.add(message);
        return document;
    }

    static int participantId(StandInServer.Safebox safebox, String email) {
        for (JsonObject participant : safebox.participants) {
            if (participant.get("email").getAsString().equals(email)) {
                return participant.get("id").getAsInt();
            }
        }
        throw new AssertionError("no participant " + email);
    }

    /** Opens the safebox as the list does, and waits until its messages show. */
    static ActivityController<SafeboxActivity> open(String guid) throws Exception {
        // The intent carries only the safebox guid.
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).safeboxIntent().safeboxGuid(guid).build();
        final ActivityController<SafeboxActivity> controller = Robolectric.buildActivity(SafeboxActivity.class, intent).setup();
        // Waits for more than one item, not just the view, so at least two rows of the safebox
        // have loaded before a test acts.
        Screens.await(() -> controller.get().findViewById(R.id.safeboxRecyclerView) != null
                && ((android.support.v7.widget.RecyclerView) controller.get().findViewById(R.id.safeboxRecyclerView)).getAdapter().getItemCount() > 1);
        return controller;
    }
}
