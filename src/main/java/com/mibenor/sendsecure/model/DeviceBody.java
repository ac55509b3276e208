/*
 * Read-only wrapper holding one Device under the device property.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface DeviceBody extends Serializable {
    Device getDevice();
}
