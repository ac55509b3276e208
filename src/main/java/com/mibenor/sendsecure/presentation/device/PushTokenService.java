package com.mibenor.sendsecure.presentation.device;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.mibenor.sendsecure.injection.AppScope;

/**
 * Receives the push token that Firebase Cloud Messaging gives this device and hands it on to the
 * DeviceTokenManager, which registers the device with the server once the user is signed in.
 */
public class PushTokenService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // Firebase calls this whenever a new token is issued, which can happen before any screen
        // has started.
        AppScope.init().get(DeviceTokenManager.class).updateToken(token);
    }
}
