/*
 * Converts a device body to and from JSON, nesting the device under the device key and passing
 * that object to DeviceConverter. Writing goes from toJsonObject into writeJson; reading goes from
 * deserialize into readJson.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class DeviceBodyConverter extends com.dralanor.scratch.core.http.BodyEncoder<DeviceBody> {

    /**
     * Root is validated first. A null body returns null, and a null device leaves the device key
     * out.
     */
    public static JsonObject writeJson(DeviceBody deviceBody, MutableJsonObject root) {
        Validate.notNull(root);
        if (deviceBody == null) {
            return null;
        }

        if (deviceBody.getDevice() != null){
            root.putObject("device", DeviceConverter.toJsonObject(deviceBody.getDevice()));
        }

        return root;
    }

    public static DeviceBody readJson(JsonObject object) {
        if (object == null) {
            return null;
        }
        DeviceBodyImpl deviceBody = new DeviceBodyImpl();
        // If getObject yields null, DeviceConverter.readJson returns null, so the body's device
        // stays null rather than failing.
        deviceBody.setDevice(DeviceConverter.readJson(object.getObject("device")));
        return deviceBody;
    }

    public static JsonObject toJsonObject(DeviceBody deviceBody) {
        return writeJson(deviceBody, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public DeviceBody deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument.getRoot());
    }

    @Override
    public String encode(DeviceBody deviceBody) {
        return toJsonObject(deviceBody).toString();
    }
}
