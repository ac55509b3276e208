/*
 * Registers and unregisters this device's token with the device service, keeping the latest token
 * in preferences under a fixed key. register() marks a registration as wanted and sends it at once
 * if a token is stored. updateToken saves each new token and sends a fresh registration while that
 * flag is set. unregister() clears the flag and reports through an Observable whether the service
 * accepted the removal.
 */
package com.mibenor.sendsecure.presentation.device;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.storage.Preferences;
import com.mibenor.sendsecure.auth.device.DeviceService;
import com.mibenor.sendsecure.model.DeviceBodyImpl;
import com.mibenor.sendsecure.model.DeviceImpl;
import com.mibenor.sendsecure.model.DeviceInfo;

/**
 * Responsible of registering/unregistering device token implementation
 *
 */
public class DeviceTokenManagerImpl implements DeviceTokenManager {
    private final Preferences settings;
    private final DeviceService apiClient;
    private final DeviceInfo deviceInfo;

    private boolean registrationPending = false; // True while a registration should be sent whenever a token is updated.

    DeviceTokenManagerImpl(Preferences settings, DeviceService apiClient, DeviceInfo deviceInfo) {
        this.settings = settings;
        this.apiClient = apiClient;
        this.deviceInfo = deviceInfo;
    }

    private void saveToken(String token) {
        settings.putString("DeviceService.TokenKey", token);
    }

    /**
     * Returns the language tag's part before the first hyphen: "en-US" gives "en", and a tag of
     * "-" splits into an empty array and yields the empty string.
     */
    private String getPlatform() {
        String locale = deviceInfo.getLanguage();
        String[] localeSplit = locale.split("-");

        if(localeSplit.length > 0) {
            return localeSplit[0];
        }
        return "";
    }

    private String loadToken() {
        return settings.getString("DeviceService.TokenKey", null);
    }

    @Override
    public void register() {
        // The flag is set before the token check, so a registration requested before any token
        // exists is still sent later.
        registrationPending = true;

        String deviceToken = loadToken();
        if(deviceToken != null) {
            DeviceBodyImpl body = DeviceBodyImpl.builder().withDevice(DeviceImpl.builder().withToken(deviceToken).withAppName(deviceInfo.getApplicationName()).withLanguage(getPlatform()).build()).build();

            apiClient.registerDevice(body).start();
        }
        // Otherwise registration is sent once updateToken() provides a token
    }

    @Override
    public void updateToken(String newToken) {
        // The token is stored even when no registration is pending, so a later register() can use
        // it.
        saveToken(newToken);

        if(registrationPending) {
            register();
        }
    }

    @Override
    public Observable<Boolean> unregister() {
        // Cleared first so that token updates arriving after unregistering do not register the
        // device again.
        registrationPending = false;
        final Subject<Boolean> subject = new Subject<Boolean>(true);

        String token = loadToken();
        if(token != null) {
            Operation<Void> request = apiClient.unregisterDevice(token);
            // The consumer is attached before start() so it is in place when the operation
            // publishes its result; success maps to true.
            request.getResultPublisher().subscribeSilently(new Observable.Consumer<Result<Void>>() {
                @Override
                public void onNext(Observable.Subscription subscription, Result<Void> response) {
                    subject.onNext(response.isSuccess());
                }
            });
            request.start();
        } else {
            // Ignore if there is no token
            subject.onNext(false);
        }

        return subject;
    }
}
