package com.mibenor.sendsecure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the stand-in server, lets
 * Robolectric start the app as Android does (the manifest's application class, then its launcher
 * activity) and prints the screen the app lands on. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Passing -Dseed=... starts the server from another seed file; stubs/seed.json is used
        // otherwise.
        StandInServer server = StandInServer.start(0, System.getProperty("seed", "stubs/seed.json"));
        // Both properties are set before the launcher activity is built, so every call the screens
        // make goes to this server.
        System.setProperty("sendsecure.portalUrl", server.getUrl());
        System.setProperty("killswitch.baseUrl", server.getUrl() + "/killswitch");
        try {
            Application application = RuntimeEnvironment.getApplication();
            // This is the query Android's launcher makes: MAIN plus LAUNCHER, limited to this
            // package, so the manifest alone decides the first activity.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
            // resolveActivity returns null when no activity matches, and the next line would then
            // throw a NullPointerException.
            ResolveInfo launcher = application.getPackageManager().resolveActivity(intent, 0);
            Activity activity = Robolectric.buildActivity(activityClass(launcher.activityInfo.name), intent).setup().get();
            // The launcher shows nothing and hands on to the screen the stored state calls for.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The loop follows hand-offs only while the current activity finishes itself. It stops
            // on an activity that stays open, even if that activity started another.
            while (next != null && activity.isFinishing()) {
                activity = Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next).setup().get();
                next = shadowOf(activity).getNextStartedActivity();
            }
            StringBuilder screen = new StringBuilder(application.getClass().getSimpleName() + " started "
                    + activity.getClass().getSimpleName() + "\ntitle: " + activity.getTitle() + "\n");
            printTexts(activity.getWindow().getDecorView(), screen);
            System.out.println(screen);
        } finally {
            // The server is stopped even when a screen throws while starting.
            server.stop();
        }
    }

    /**
     * The cast is not checked here, so a class that is not an Activity fails later, when
     * Robolectric builds it.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /**
     * This walks the views depth-first in child order. An invisible or gone view hides its whole
     * subtree, and empty texts are skipped.
     */
    private static void printTexts(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
