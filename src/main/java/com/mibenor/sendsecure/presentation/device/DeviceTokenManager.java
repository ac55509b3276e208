package com.mibenor.sendsecure.presentation.device;

import com.dralanor.scratch.core.observable.Observable;

/**
 * Responsible of registering/unregistering device token
 *
 */
public interface DeviceTokenManager {
    /**
     * Register the device token
     */
    void register();

    /**
     * Update the device token value
     * @param newToken the new device token
     */
    void updateToken(String newToken);

    /**
     * Unregister the device token
     * @return an Observable indicating whether the unregister of the device was successful
     */
    Observable<Boolean> unregister();
}
