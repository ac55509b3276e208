/*
 * Mutable device value with token, app name and language, created through setters or the nested
 * builder and compared on all three fields.
 */
package com.mibenor.sendsecure.model;

public class DeviceImpl implements Device {
    String token;
    String appName;
    String language;

    public static DeviceBuilder builder() {
        return new DeviceBuilder();
    }

    /**
     * Holds one DeviceImpl from construction on. Each with method sets one field and returns the
     * builder for chaining. build returns that same instance, so with calls made after build still
     * change the device already returned.
     */
    public static class DeviceBuilder {
        private final DeviceImpl device;

        public DeviceBuilder() {
            device = new DeviceImpl();
        }

        public DeviceBuilder withToken(String token) {
            device.setToken(token);
            return this;
        }

        public DeviceImpl build() {
            return device;
        }

        public DeviceBuilder withAppName(String appName) {
            device.setAppName(appName);
            return this;
        }

        public DeviceBuilder withLanguage(String language) {
            device.setLanguage(language);
            return this;
        }
    }

    @Override
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Requires exactly the same class; token, app name and language must each be equal, with two
     * nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Device that = (Device) o;

        if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) return false;
        if (getAppName() != null ? !getAppName().equals(that.getAppName()) : that.getAppName() != null) return false;
        if (getLanguage() != null ? !getLanguage().equals(that.getLanguage()) : that.getLanguage() != null) return false;

        return true;
    }

    /**
     * Folds token, app name and language in that order as result = 31 * result + hash. With token
     * "a" alone, the steps give 97, then 3007, then 93217.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        result = 31 * result + (getAppName() != null ? getAppName().hashCode() : 0);
        result = 31 * result + (getLanguage() != null ? getLanguage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Device{" +
                "token=" + token +
                ", appName=" + appName +
                ", language=" + language +
                '}';
    }
}
