/*
 * Container provider for the device token manager. Each get() builds a new DeviceTokenManagerImpl
 * from the container's Preferences, DeviceService and DeviceInfo, so the pending-registration flag
 * lives in that one instance.
 */
package com.mibenor.sendsecure.presentation.device;

import com.mibenor.sendsecure.auth.device.DeviceService;
import com.mibenor.sendsecure.model.DeviceInfo;

/**
 * Responsible of providing a DeviceTokenManagerImpl
 *
 */
public final class DeviceTokenManagerProvider extends com.dralanor.inject.ContainerProvider<DeviceTokenManagerImpl> {

    @Override
    public DeviceTokenManagerImpl get() {
        return createDeviceTokenManager();
    }

    public DeviceTokenManagerImpl createDeviceTokenManager() {
        return new DeviceTokenManagerImpl(
                container.get(com.dralanor.scratch.core.storage.Preferences.class),
                container.get(DeviceService.class),
                container.get(DeviceInfo.class));
    }
}
