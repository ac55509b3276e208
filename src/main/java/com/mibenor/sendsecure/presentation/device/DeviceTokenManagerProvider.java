package com.mibenor.sendsecure.presentation.device;

import com.mibenor.sendsecure.auth.device.DeviceService;
import com.mibenor.sendsecure.model.DeviceInfo;

/**
 * Responsible of providing a DeviceTokenManagerImpl
 *
 */
public final class DeviceTokenManagerProvider extends com.dralanor.b.a.b.a_2 {

    @Override
    public Object a() {
        return createDeviceTokenManager();
    }

    /**
     * Settings, service and device info are resolved from the injection container in constructor
     * order.
     */
    public DeviceTokenManagerImpl createDeviceTokenManager() {
        return new DeviceTokenManagerImpl(
                a.b(com.dralanor.b.a.d.a_2.a(com.dralanor.scratch.core.l.c_2.class), com.dralanor.b.a.c.a_2.a()),
                a.b(com.dralanor.b.a.d.a_2.a(DeviceService.class), com.dralanor.b.a.c.a_2.a()),
                a.b(com.dralanor.b.a.d.a_2.a(DeviceInfo.class), com.dralanor.b.a.c.a_2.a()));
    }
}
