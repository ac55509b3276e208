package com.mibenor.sendsecure.auth.device;

import com.dralanor.scratch.core.operation.m;
import com.mibenor.sendsecure.model.DeviceBody;

/**
 * Registers and removes this device with the server.
 */
public interface DeviceService {

    m<Void> registerDevice(final DeviceBody device);

    /**
     * The token identifies which registration to remove.
     */
    m<Void> unregisterDevice(final String token);
}
