package com.mibenor.sendsecure.auth.server;

import static com.mibenor.sendsecure.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.errors.ServerErrorCode;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.model.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/**
 * Cloud login: the portal URL from the environment setting, the two discovery calls, then the user
 * token request against the discovered portal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class AuthenticationManagerTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInSession.start(StandInSession.seed());
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    /**
     * Unlike StandInSession.result, this returns failed results too, which the wrong-password
     * tests need.
     */
    private static Result<AuthenticationInfo> login(String user, String password) throws Exception {
        final List<Result<AuthenticationInfo>> results = new ArrayList<>();
        StandInSession.auth().login(user, password, null).subscribe(new Observable.Consumer<Result<AuthenticationInfo>>() {
            @Override
            public void onNext(Observable.Subscription subscription, Result<AuthenticationInfo> result) {
                // Cancelling after the first value means only one result is ever collected.
                subscription.cancel();
                results.add(result);
            }
        });
        // await idles the main looper, which is where the answer is delivered.
        await(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void cloudLoginDiscoversTheServerAndKeepsTheToken() throws Exception {
        Result<AuthenticationInfo> result = login("alice@acme.test", "alice-pass");

        assertTrue(result.isSuccess());
        assertTrue(StandInSession.auth().isAuthenticated());
        assertEquals("1", result.getResult().getUserId());
        assertTrue(server.tokens.containsKey(result.getResult().getToken()));
        assertEquals(server.getUrl() + "/api/v2", AppScope.init().getSettings().getValue("sendsecureBaseUrl"));
    }

    @Test
    public void wrongPasswordIsRefusedWithItsErrorCode() throws Exception {
        Result<AuthenticationInfo> result = login("alice@acme.test", "wrong");

        assertFalse(result.isSuccess());
        assertEquals(ServerErrorCode.INVALID_CREDENTIALS.getCode(), result.getErrors().get(0).getCode());
    }

    @Test
    public void onPremiseServerChosenAfterAFailedCloudLoginIsStillUsedAfterARestart() throws Exception {
        // The failed cloud login has discovered, and kept, the cloud's URLs.
        assertFalse(login("alice@acme.test", "wrong").isSuccess());
        StandInSession.auth().setServerType(Endpoint.forOnPremise("https://onpremise.test", "acme"));

        // A new provider attached to the same app scope acts as a restart: createAuthService has
        // to rebuild from the stored state.
        AuthenticationManagerProvider restart = new AuthenticationManagerProvider();
        restart.attach(AppScope.init());
        restart.createAuthService();

        // The base URL is the on-premise URL plus "/api/v2", not the cloud URLs kept from the
        // failed login.
        assertEquals("https://onpremise.test/api/v2", AppScope.init().getSettings().getValue("sendsecureBaseUrl"));
    }
}
