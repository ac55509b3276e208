package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

/**
 * Writes the device under "device" by delegating to DeviceConverter.
 */
public class DeviceBodyConverter extends com.dralanor.scratch.core.h.f<DeviceBody> {

    public static c_2 writeJson(DeviceBody deviceBody, h root) {
        // Runs before the null check on the body.
        h_2.a(root);
        if (deviceBody == null) {
            return null;
        }

        // A null device omits the key instead of writing null.
        if (deviceBody.getDevice() != null){
            root.a("device", DeviceConverter.toJsonObject(deviceBody.getDevice()));
        }

        return root;
    }

    public static DeviceBody readJson(c_2 object) {
        if (object == null) {
            return null;
        }
        DeviceBodyImpl deviceBody = new DeviceBodyImpl();
        // Nested read; DeviceConverter.readJson returns null when handed null.
        deviceBody.setDevice(DeviceConverter.readJson(object.h("device")));
        return deviceBody;
    }

    public static c_2 toJsonObject(DeviceBody deviceBody) {
        return writeJson(deviceBody, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public DeviceBody b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument.a());
    }

    @Override
    public String a(DeviceBody deviceBody) {
        // Throws on a null body, since toJsonObject returns null for it.
        return toJsonObject(deviceBody).toString();
    }
}
