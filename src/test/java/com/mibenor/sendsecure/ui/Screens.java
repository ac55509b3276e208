package com.mibenor.sendsecure.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test helper: starts the app's screens the way Android does (the manifest's launcher, then the
 * intents the screens start), waits for the stand-in server's answers, and finds views by type.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the manifest's launcher and returns the intent of the screen it goes on to. */
    public static Intent launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Setting the package limits resolution to this app's own launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(main, 0);
        // The launcher forwards at once, so the caller gets the intent it started rather than the
        // launcher screen.
        return next(start(main, launcher.activityInfo.name));
    }

    /** Starts, shows and resumes the screen the intent names. */
    public static Activity start(Intent intent) throws Exception {
        return start(intent, intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent, String className) throws Exception {
        // setup() runs create, start and resume and makes the screen visible.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(className), intent).setup().get();
        // Runs the work that was posted while the screen started.
        idle();
        return activity;
    }

    /** The intent of the last screen the activity started, or null. */
    public static Intent next(Activity activity) {
        // This removes the intent from the started list, so a second call gives the one after it,
        // or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String nameOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs what is due on the main looper, a frame later (bindings redraw on the next frame). */
    public static void idle() {
        // Advances the paused main looper by 20 ms so that work posted for the next frame also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The limit is ten seconds of wall clock. The server answers on other threads, so the loop
        // sleeps 10 ms between looper runs rather than spinning.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.call()) {
            // The condition is checked before the deadline, so one that comes true late still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    /** The views of the given type under root, in layout order. */
    public static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The texts shown by the visible text views under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            // isShown also checks the visibility of every ancestor; empty texts are skipped.
            if (view.isShown() && view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    public static View content(Activity activity) {
        // The app's content frame, without the window decor.
        return activity.findViewById(android.R.id.content);
    }
}
