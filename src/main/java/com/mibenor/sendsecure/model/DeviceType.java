/*
 * Device kinds, each tied to the lower-case string that getName returns; PAD gives pad, while
 * name() still gives PAD.
 */
package com.mibenor.sendsecure.model;

public enum DeviceType implements com.dralanor.scratch.core.naming.Named {
    PHONE("phone"),
    PAD("pad");

    private final String value;

    private DeviceType(String value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return value;
    }
}
