/*
 * Mutable holder for one Device, set directly or through the nested builder, with equality and
 * hashing based only on that device.
 */
package com.mibenor.sendsecure.model;

public class DeviceBodyImpl implements DeviceBody {
    Device device;

    public DeviceBodyImpl() {}

    public static DeviceBodyBuilder builder() {
        return new DeviceBodyBuilder();
    }

    /**
     * build returns the instance made in the builder's constructor, so every build call on one
     * builder returns the same object.
     */
    public static class DeviceBodyBuilder {
        private final DeviceBodyImpl deviceBody;

        public DeviceBodyBuilder() {
            deviceBody = new DeviceBodyImpl();
        }

        public DeviceBodyBuilder withDevice(Device device) {
            deviceBody.setDevice(device);
            return this;
        }

        public DeviceBodyImpl build() {
            return deviceBody;
        }
    }

    @Override
    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Requires exactly the same class; the two devices are compared with equals, and two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceBody that = (DeviceBody) o;

        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (getDevice() != null ? getDevice().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeviceBody{" +
                "device=" + device +
                '}';
    }
}
