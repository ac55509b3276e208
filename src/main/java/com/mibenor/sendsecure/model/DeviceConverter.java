package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

/**
 * Maps Device to the keys "token", "app_name" and "language".
 */
public class DeviceConverter extends com.dralanor.scratch.core.h.f<Device> {

    public static c_2 writeJson(Device device, h root) {
        // Runs on root even when the device is null.
        h_2.a(root);
        if (device == null) {
            return null;
        }

        // Null fields are omitted rather than written as JSON null.
        if (device.getToken() != null){
            root.a("token", device.getToken());
        }

        if (device.getAppName() != null){
            root.a("app_name", device.getAppName());
        }

        if (device.getLanguage() != null){
            root.a("language", device.getLanguage());
        }

        return root;
    }

    /**
     * Null input gives null. Each field is read with the string accessor.
     */
    public static Device readJson(c_2 object) {
        if (object == null) {
            return null;
        }
        DeviceImpl device = new DeviceImpl();
        device.setToken(object.b("token"));
        device.setAppName(object.b("app_name"));
        device.setLanguage(object.b("language"));
        return device;
    }

    public static c_2 toJsonObject(Device device) {
        return writeJson(device, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public Device b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument.a());
    }

    @Override
    public String a(Device device) {
        // Throws on a null device, since toJsonObject returns null for it.
        return toJsonObject(device).toString();
    }
}
