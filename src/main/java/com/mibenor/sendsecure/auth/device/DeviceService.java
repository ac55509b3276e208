/*
 * Registers a device body with the server, or unregisters one by token, as result-less Operations.
 */
package com.mibenor.sendsecure.auth.device;

import com.dralanor.scratch.core.operation.Operation;
import com.mibenor.sendsecure.model.DeviceBody;

public interface DeviceService {

    Operation<Void> registerDevice(final DeviceBody device);

    Operation<Void> unregisterDevice(final String token);
}
