package com.mibenor.sendsecure.startup;

import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.presentation.device.DeviceTokenManager;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;

public class StartupRouter {

    /**
     * Authenticated users register the device token and go home. Otherwise login is shown only
     * when a server type is stored and that type's own field is non-empty by StringUtils.isNotEmpty; every other
     * case leads to server selection.
     */
    public static void route(StartupDestination destination) {
        AuthenticationManager authenticationManager = AppScope.init().get(AuthenticationManager.class);
        ProgressListener progressListener = AppScope.init().get(ProgressListener.class);


        if(authenticationManager.isAuthenticated()) {
            AppScope.init().get(DeviceTokenManager.class).register();
            destination.showHome();
        } else {
            // Progress is reset to 0 only on the unauthenticated path.
            progressListener.onProgress(0);

            Endpoint endpoint = authenticationManager.getServerType();

            if(endpoint != null &&
               (endpoint == Endpoint.CLOUD
                && StringUtils.isNotEmpty(endpoint.getEndpoint())
                || endpoint == Endpoint.ON_PREMISE
                && StringUtils.isNotEmpty(endpoint.getOrganization())
               )
              ) {
                destination.showLogin();
            } else {
                destination.showServerSelection();
            }
        }
    }
}
