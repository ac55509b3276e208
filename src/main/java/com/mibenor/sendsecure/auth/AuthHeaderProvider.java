/*
 * Supplies auth headers through the Tracker callback. Each track call reads the
 * AuthenticationManager's current info and passes the callback a map that holds the
 * Authorization-Token header when a token is present, or an empty map otherwise.
 */
package com.mibenor.sendsecure.auth;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.model.AuthenticationInfo;

import java.util.HashMap;
import java.util.Map;

public class AuthHeaderProvider implements Tracker {
    /**
     * The auth info is read on every track call, so a changed token shows up on the next call
     * without rebuilding this object.
     */
    private AuthenticationManager session;

    AuthHeaderProvider(AuthenticationManager authManager) {
        session = authManager;
    }

    @Override
    public boolean sendEvent(String category, int value, String label, Map<String, String> trackingInfo) {
        return false;
    }

    @Override
    public void track(String url, Map<String, Object> additionalParams, Tracker.ResultCallback resultCallback) {
        Map<String, String> params = new HashMap<>();

        // Adds the session token header only when a non-blank token is available
        AuthenticationInfo authInfo = this.session.getAuthInfo();
        if (authInfo != null && StringUtils.isNotBlank(authInfo.getToken())) {
            params.put("Authorization-Token", authInfo.getToken());
        }

        resultCallback.onResult(params);
    }
}
