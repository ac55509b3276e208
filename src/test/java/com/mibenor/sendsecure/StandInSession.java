package com.mibenor.sendsecure;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Result;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.Endpoint;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

/**
 * Test helper: puts the stand-in server behind the app's portal setting, chooses its cloud account
 * and waits for answers on the main looper, where the app's session delivers them.
 */
public final class StandInSession {

    /** The setting the app's environment reads its portal URL from. */
    private static final String PORTAL_URL = "sendsecure.portalUrl";

    private StandInSession() {
    }

    public static JsonObject seed() throws Exception {
        // Resolved against the working directory the tests run in.
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static StandInServer start(JsonObject seed) throws Exception {
        StandInServer server = StandInServer.start(0, seed);
        // Set only after start, because the URL carries the port the server picked.
        System.setProperty(PORTAL_URL, server.getUrl());
        // The cloud account is named by the seed's "permalink", so the seed must contain it.
        auth().setServerType(Endpoint.forCloud(seed.get("permalink").getAsString()));
        return server;
    }

    /** Starts the stand-in on the seed file, behind the app's portal setting. */
    public static StandInServer startServer() throws Exception {
        // Configured before the server starts and before any app code runs.
        ScratchConfiguration.configure(new DefaultConfigurator());
        StandInServer server = StandInServer.start(0, "stubs/seed.json");
        System.setProperty(PORTAL_URL, server.getUrl());
        return server;
    }

    /** Takes the first value the observable gives, waiting for the call to the server. */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        final BlockingQueue<T> values = new ArrayBlockingQueue<>(1);
        observable.subscribe(new Observable.Consumer<T>() {
            @Override
            public void onNext(Observable.Subscription subscription, T value) {
                // Only the first value is wanted; later ones are not delivered.
                subscription.cancel();
                // offer, not add: a value that arrives while the queue is full is dropped rather
                // than thrown on the delivering thread.
                values.offer(value);
            }
        });
        // Gives null after ten seconds without a value.
        return values.poll(10, TimeUnit.SECONDS);
    }

    public static void stop(StandInServer server) {
        System.clearProperty(PORTAL_URL);
        server.stop();
    }

    public static AuthenticationManager auth() {
        return AppScope.init().get(AuthenticationManager.class);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline on the wall clock.
        long end = System.currentTimeMillis() + 10000;
        // A condition that already holds returns at once, without idling the looper.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The result of the first answer the observable gives, which must be a success. */
    public static <T> T result(Observable<Result<T>> observable) throws Exception {
        // A plain list, since answers come on the main looper, which await idles on this thread.
        final List<Result<T>> results = new ArrayList<>();
        observable.subscribe(new Observable.Consumer<Result<T>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Result<T> result) {
                subscription.cancel();
                results.add(result);
            }
        });
        await(() -> !results.isEmpty());
        // On failure, the errors become the assertion message.
        assertTrue(String.valueOf(results.get(0).getErrors()), results.get(0).isSuccess());
        return results.get(0).getResult();
    }

    public static void signIn(String user, String password) throws Exception {
        result(auth().login(user, password, null));
    }
}
