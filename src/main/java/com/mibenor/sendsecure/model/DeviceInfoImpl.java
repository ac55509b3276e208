/*
 * Mutable device description with six fields, filled through setters or the nested builder.
 * Equality, hashing and toString all cover the same six fields, so changing a field after an
 * instance is placed in a hash-based collection changes its hash and can make it unreachable
 * there.
 */
package com.mibenor.sendsecure.model;

public class DeviceInfoImpl implements DeviceInfo {
    String deviceId;
    String deviceName;
    DeviceType deviceType;
    String language;
    String applicationVersion;
    String applicationName;

    public static DeviceInfoBuilder builder() {
        return new DeviceInfoBuilder();
    }

    /**
     * Each with method sets one field and returns the builder for chaining; fields never set stay
     * null. build returns the single instance made in the constructor rather than a copy, so one
     * builder yields one shared object however often build is called.
     */
    public static class DeviceInfoBuilder {
        private final DeviceInfoImpl deviceInfo;

        public DeviceInfoBuilder() {
            deviceInfo = new DeviceInfoImpl();
        }

        public DeviceInfoBuilder withDeviceId(String deviceId) {
            deviceInfo.setDeviceId(deviceId);
            return this;
        }

        public DeviceInfoBuilder withDeviceType(DeviceType deviceType) {
            deviceInfo.setDeviceType(deviceType);
            return this;
        }

        public DeviceInfoBuilder withDeviceName(String deviceName) {
            deviceInfo.setDeviceName(deviceName);
            return this;
        }

        public DeviceInfoBuilder withLanguage(String language) {
            deviceInfo.setLanguage(language);
            return this;
        }

        public DeviceInfoBuilder withApplicationVersion(String applicationVersion) {
            deviceInfo.setApplicationVersion(applicationVersion);
            return this;
        }

        public DeviceInfoBuilder withApplicationName(String applicationName) {
            deviceInfo.setApplicationName(applicationName);
            return this;
        }

        public DeviceInfoImpl build() {
            return deviceInfo;
        }
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    @Override
    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * Requires exactly the same class. Compares id, name, type, language, application version and
     * application name in that order and returns false at the first mismatch, with two nulls
     * treated as equal. The device type is an enum, so its equals is identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) return false;
        if (getDeviceName() != null ? !getDeviceName().equals(that.getDeviceName()) : that.getDeviceName() != null) return false;
        if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) return false;
        if (getLanguage() != null ? !getLanguage().equals(that.getLanguage()) : that.getLanguage() != null) return false;
        if (getApplicationVersion() != null ? !getApplicationVersion().equals(that.getApplicationVersion()) : that.getApplicationVersion() != null)
            return false;
        if (getApplicationName() != null ? !getApplicationName().equals(that.getApplicationName()) : that.getApplicationName() != null)
            return false;

        return true;
    }

    /**
     * Applies result = 31 * result + fieldHash across the six fields, using 0 for nulls and
     * letting int overflow wrap. For example, only deviceId "a" gives 97 × 31^5 = 2777027647,
     * which wraps to -1517939649. DeviceType hashes by identity, so the result differs between JVM
     * runs whenever a type is set.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
        result = 31 * result + (getDeviceName() != null ? getDeviceName().hashCode() : 0);
        result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
        result = 31 * result + (getLanguage() != null ? getLanguage().hashCode() : 0);
        result = 31 * result + (getApplicationVersion() != null ? getApplicationVersion().hashCode() : 0);
        result = 31 * result + (getApplicationName() != null ? getApplicationName().hashCode() : 0);
        return result;
    }

    /**
     * Prints the device type as its enum constant name, such as PHONE, not as its getName string
     * phone.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "deviceId=" + deviceId +
                ", deviceName=" + deviceName +
                ", deviceType=" + deviceType +
                ", language=" + language +
                ", applicationVersion=" + applicationVersion +
                ", applicationName=" + applicationName +
                '}';
    }
}
