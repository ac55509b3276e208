/*
 * Checks that the favorites list is loaded from the server and that a removal reaches the server.
 * The test waits for a presenter to show one favorite. It then calls onShow on that item, which
 * fills the tapped list, and passes that participant to onParticipantChosen. A second presenter
 * built afterwards must list no favorites, which shows the removal was stored on the server and
 * not only on the first presenter.
 */
package com.mibenor.sendsecure.favorites;

import static com.mibenor.sendsecure.StandInSession.await;
import static org.junit.Assert.assertEquals;

import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.model.Participant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/** Alice's favorites as the server holds them: Carol from the seed, then none once removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class FavoritesPresenterTest {

    private StandInServer server;
    /**
     * Filled by the view's onSaved callback, so it holds whatever participants the presenter
     * reports. The test reads its first entry to choose the favorite.
     */
    private final List<Participant> tapped = new ArrayList<>();

    /**
     * Only onSaved is recorded. Dialog and message callbacks are ignored, so an error shown by the
     * presenter would not fail the test by itself.
     */
    private final FavoritesContract view = new FavoritesContract() {
        @Override public void onSaved(Participant participant) { tapped.add(participant); }
        @Override public void handleEvent(DialogState dialog) { }
        @Override public void showMessage(Severity severity, String title, String content) { }
    };

    @Before
    public void start() throws Exception {
        server = StandInSession.start(StandInSession.seed());
        StandInSession.signIn("alice@acme.test", "alice-pass");
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    @Test
    public void loadsTheFavoritesAndRemovesOne() throws Exception {
        final FavoritesPresenter presenter = new FavoritesPresenter(view);
        // The size check alone is not enough: the loading indicator must also be hidden, so the
        // test does not read the list while a fetch is still running.
        await(() -> presenter.getParticipantViewModels().size() == 1 && !presenter.getIsLoadingIndicatorVisible());
        assertEquals("carol@guest.test", presenter.getParticipantViewModels().get(0).getSubtitleLabel().getText());

        // This onShow call must come first, because onSaved has to fill tapped before
        // tapped.get(0) on the next line. Without it that call throws IndexOutOfBoundsException.
        presenter.getParticipantViewModels().get(0).onShow();
        presenter.onParticipantChosen(tapped.get(0));
        await(() -> !presenter.getIsLoadingIndicatorVisible());

        // A new presenter loads its list again, so an empty list here comes from the server and
        // not from state kept in the first presenter.
        final FavoritesPresenter reloaded = new FavoritesPresenter(view);
        await(() -> reloaded.getParticipantViewModels().isEmpty() && !reloaded.getIsLoadingIndicatorVisible());
    }
}
