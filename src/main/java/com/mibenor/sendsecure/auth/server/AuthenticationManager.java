/*
 * Declares login, logout and authentication state for the SendSecure client, along with the server
 * type that decides how login reaches the server.
 */
package com.mibenor.sendsecure.auth.server;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.model.AuthenticationInfo;
import com.mibenor.sendsecure.model.Endpoint;

public interface AuthenticationManager {
    //Login
    Observable<Result<AuthenticationInfo>> login(String username, String password, String otp);

    Endpoint getServerType();

    void setServerType(Endpoint serverType);

    //Authentication
    boolean isAuthenticated();

    Observable<Boolean> observeAuthenticated();

    //Logout
    Observable<Boolean> logout();

    AuthenticationInfo getAuthInfo();
}
