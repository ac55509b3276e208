/*
 * Converts a device to and from a flat JSON object with the keys token, app_name and language.
 * DeviceBodyConverter calls toJsonObject and readJson for its nested device object, while
 * deserialize and encode serve when a device is the whole body.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class DeviceConverter extends com.dralanor.scratch.core.http.BodyEncoder<Device> {

    /**
     * Root is validated first, then a null device returns null. Only non-null fields are written,
     * so a device with just a token produces an object with only that key.
     */
    public static JsonObject writeJson(Device device, MutableJsonObject root) {
        Validate.notNull(root);
        if (device == null) {
            return null;
        }

        if (device.getToken() != null){
            root.putString("token", device.getToken());
        }

        if (device.getAppName() != null){
            root.putString("app_name", device.getAppName());
        }

        if (device.getLanguage() != null){
            root.putString("language", device.getLanguage());
        }

        return root;
    }

    /**
     * Returns null for a null object; otherwise a new DeviceImpl with each field read as a
     * nullable string.
     */
    public static Device readJson(JsonObject object) {
        if (object == null) {
            return null;
        }
        DeviceImpl device = new DeviceImpl();
        device.setToken(object.getNullableString("token"));
        device.setAppName(object.getNullableString("app_name"));
        device.setLanguage(object.getNullableString("language"));
        return device;
    }

    public static JsonObject toJsonObject(Device device) {
        return writeJson(device, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public Device deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument.getRoot());
    }

    @Override
    public String encode(Device device) {
        return toJsonObject(device).toString();
    }
}
