/*
 * Runs KillswitchManager.checkKillSwitch from a Robolectric activity against a local server whose
 * reply is a JSON object built in start, and records each listener callback as a word in events.
 * Each test adds the versions to stop, starts a check, then pumps the main looper until an event
 * arrives or about five seconds pass. A listed app version yields the kill action and a shown
 * dialog with the server's message and button labels. An unlisted version yields OK, and a key the
 * server does not accept yields only an error and no dialog.
 */
package com.dralanor.gokillswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/**
 * An activity asks the stand-in kill-switch service through KillswitchManager; the app's version
 * is 2.3.1 ("2.3.1-beta" sanitized) and the service's URL comes from the killswitch.baseUrl property.
 */
@RunWith(RobolectricTestRunner.class)
public class KillswitchManagerTest {

    private StandInServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // The reply holds the API key the check must match, a kill action, the message, and a url
        // button and a cancel button; the versions list is added per test in check.
        server = StandInServer.start(0, new JsonParser().parse("{\"killswitch\": {\"api_key\": \"standin-key\","
                + " \"action\": \"kill\", \"message\": \"Please update the app.\", \"buttons\": ["
                + "{\"type\": \"url\", \"label\": \"Update\", \"url\": \"http://127.0.0.1/update\"},"
                + " {\"type\": \"cancel\", \"label\": \"Later\"}]}}").getAsJsonObject());
        // Set before any check so the manager sends its request to this server.
        System.setProperty("killswitch.baseUrl", server.getUrl() + "/killswitch");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.3.1-beta";
        // The manager keeps its listeners for good, so each test registers its own once.
        KillswitchManager.getInstance().addListener(new Recorder());
    }

    @After
    public void stop() {
        // Clearing the property keeps a later test from reaching this test's stopped server.
        System.clearProperty("killswitch.baseUrl");
        server.stop();
    }

    /** Runs the check as an activity would and waits for the manager's answer on the main thread. */
    private void check(String apiKey, String... stoppedVersions) throws Exception {
        JsonArray versions = new JsonArray();
        for (String version : stoppedVersions) {
            versions.add(version);
        }
        // Gson's add replaces an earlier "versions" member, so a second check in one test sees
        // only its own list.
        server.killswitch.add("versions", versions);
        KillswitchManager.getInstance().checkKillSwitch(activity, apiKey, 0);
        // Up to 500 rounds of 10 ms make about five seconds. Each round runs tasks posted to the
        // main looper, where the manager's answer arrives, and the loop stops at the first
        // recorded event.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void versionToStopGetsTheServiceDialog() throws Exception {
        check("standin-key", "2.3.0", "2.3.1");

        // "KILL" is String.valueOf of the action, and it is recorded before the dialog reports
        // being shown.
        assertEquals("[KILL, shown]", events.toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update the app.", shadowOf(dialog).getMessage().toString());
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The url button becomes the positive button and the cancel button the negative one, each
        // keeping its label.
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void currentVersionOrUnknownKeyShowsNothing() throws Exception {
        check("standin-key", "2.3.0");
        // 2.3.1 is not in the list, so the action is OK followed by the ok callback, and no dialog
        // is shown.
        assertEquals("[OK, ok]", events.toString());

        // Only the list is cleared; the recorder registered in start stays attached for the second
        // check.
        events.clear();
        check("other-key", "2.3.1");
        assertEquals("[error]", events.toString());
        // The error path and the OK path before it opened no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private class Recorder implements KillswitchManager.Listener {
        @Override
        public void onDialogShown(Dialog alertDialog) {
            events.add("shown");
        }

        @Override
        public void onAction(KillswitchAction action) {
            events.add(String.valueOf(action));
        }

        @Override
        public void onDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onKilled() {
            events.add("killed");
        }

        @Override
        public void onOk() {
            events.add("ok");
        }

        @Override
        public void onError() {
            events.add("error");
        }
    }
}
