/*
 * Opens the Welcome safebox, chooses its extend-duration menu item, and builds the extend screen
 * from the intent the safebox screen started, so both sides of that hand-off are exercised. The
 * extend screen enables its toolbar action only for a usable amount. Once submitted, it finishes
 * with a result that the test hands back to the safebox screen. The server's expiration is then
 * read to measure the extension.
 */
package com.mibenor.sendsecure.ui.safebox;

import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Spinner;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.ui.Screens;
import com.mibenor.sendsecure.ui.safebox.extend.SafeboxExtendDurationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import stubserver.StandInServer;

/** Extending alice's safebox from its menu. */
@RunWith(RobolectricTestRunner.class)
public class SafeboxExtendDurationActivityTest {

    private StandInServer server;
    private StandInServer.Safebox box;
    private SafeboxActivity safebox;
    private Intent extendIntent;
    private SafeboxExtendDurationActivity screen;

    @Before
    public void openExtendDuration() throws Exception {
        server = SafeboxScreens.startAndSignIn();
        box = SafeboxScreens.bySubject(server, "Welcome");
        safebox = SafeboxScreens.open(box.guid).get();
        safebox.onOptionsItemSelected(new RoboMenuItem(R.id.safebox_extends_duration));
        idle();
        // The started intent is kept both to build the extend screen and to match its result back
        // to the request later.
        extendIntent = Screens.next(safebox);
        screen = Robolectric.buildActivity(SafeboxExtendDurationActivity.class, extendIntent).setup().get();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void type(String amount) {
        ((EditText) screen.findViewById(R.id.extendDurationTimeValue)).setText(amount);
        // The screen refreshes its menu a moment after each edit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Reads the enabled state of the extend item in the extend screen's toolbar menu. type has
     * already let the menu refresh.
     */
    private boolean extendEnabled() {
        return ((Toolbar) screen.findViewById(R.id.safeboxExtendDurationToolbar)).getMenu().findItem(R.id.extend).isEnabled();
    }

    @Test
    public void extendsByThreeDays() throws Exception {
        // The expiration is captured before any change so the extension can be measured as a
        // difference.
        final long before = box.expiration.getTime();
        type("3");
        // The units offered are hours, days, weeks and months.
        ((Spinner) screen.findViewById(R.id.extendDurationUnitSpinner)).setSelection(1);
        // idle applies the spinner selection. Index 1 is days.
        idle();
        assertTrue(extendEnabled());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.extend));
        idle();
        assertTrue(screen.isFinishing());
        // The extend screen's result code and data are handed to the safebox screen as the reply
        // to extendIntent. The server's expiration changes only after that, which the next line
        // waits for.
        shadowOf(safebox).receiveResult(extendIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        await(() -> box.expiration.getTime() != before);
        // The difference in milliseconds is divided by 86,400,000 per day. Three days are
        // 259,200,000 ms, which rounds to 3, so a drift of a few hours would still pass.
        assertEquals(3, Math.round((box.expiration.getTime() - before) / 86400000.0));
    }

    @Test
    public void emptyAmountKeepsExtendDisabled() throws Exception {
        // With the amount cleared, the extend item stays disabled.
        type("");
        assertFalse(extendEnabled());
    }
}
