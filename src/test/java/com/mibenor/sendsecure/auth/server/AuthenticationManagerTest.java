package com.mibenor.sendsecure.auth.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.ServiceTestScope;
import com.mibenor.sendsecure.errors.ServerErrorCode;
import com.mibenor.sendsecure.model.AuthenticationInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

/**
 * Cloud login: the portal URL from the environment setting, the two discovery calls, then the user
 * token request against the discovered portal.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationManagerTest {

    private StandInServer server;
    private ServiceTestScope scope;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestScope.startServer();
        scope = ServiceTestScope.forCloud(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cloudLoginDiscoversTheServerAndKeepsTheToken() throws Exception {
        AuthenticationManager manager = scope.get(AuthenticationManager.class);

        Result<AuthenticationInfo> result = ServiceTestScope.await(manager.login("alice@acme.test", "alice-pass", null));

        assertTrue(result.isSuccess());
        assertTrue(manager.isAuthenticated());
        assertEquals("1", result.getResult().getUserId());
        assertTrue(server.tokens.containsKey(result.getResult().getToken()));
        assertEquals(server.getUrl() + "/api/v2", scope.get(PreferenceStore.class).getValue("sendsecureBaseUrl"));
    }

    @Test
    public void wrongPasswordIsRefusedWithItsErrorCode() throws Exception {
        AuthenticationManager manager = scope.get(AuthenticationManager.class);

        Result<AuthenticationInfo> result = ServiceTestScope.await(manager.login("alice@acme.test", "wrong", null));

        assertFalse(result.isSuccess());
        assertEquals(ServerErrorCode.INVALID_CREDENTIALS.getCode(), result.getErrors().get(0).getCode());
        assertFalse(manager.isAuthenticated());
    }
}
