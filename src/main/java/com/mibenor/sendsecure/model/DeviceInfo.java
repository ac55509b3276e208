/*
 * Read-only device description: id, name, DeviceType, language, application name and version.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface DeviceInfo extends Serializable {
    String getDeviceId();
    String getDeviceName();
    DeviceType getDeviceType();
    String getLanguage();
    String getApplicationVersion();
    String getApplicationName();
}
