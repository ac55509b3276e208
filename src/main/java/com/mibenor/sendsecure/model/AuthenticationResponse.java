/*
 * Carries an authentication reply (a success flag, a token, a user id, a message and a code) and
 * exposes it through the SecureLinkSettings getters. AuthenticationResponseSerializer uses those
 * getters to write and read JSON. The no-argument constructor leaves every field at its default,
 * and the setters then fill the fields one by one. equals, hashCode and toString all go by the
 * same five values.
 */
package com.mibenor.sendsecure.model;

public class AuthenticationResponse implements SecureLinkSettings {
    boolean result;
    String token;
    int userId;
    String message;

    public AuthenticationResponse() {

    }

    /**
     * Read back through getMaxAge, so the serializer writes it under the code key.
     */
    int code;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public boolean isEnabled() {
        return result;
    }

    @Override
    public String getUrl() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public int getSecurityProfileId() {
        return userId;
    }



    @Override
    public String getName() {
        return message;
    }

    @Override
    public int getMaxAge() {
        return code;
    }

    /**
     * Requires the exact same class, so another SecureLinkSettings implementation with equal
     * values is never equal. The two strings compare null-safely and the other three values
     * compare directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SecureLinkSettings that = (SecureLinkSettings) o;

        if (isEnabled() != that.isEnabled()) return false;
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
        if (getSecurityProfileId() != that.getSecurityProfileId()) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        return getMaxAge() == that.getMaxAge();

    }

    @Override
    public int hashCode() {
        // Example: result true, token and message null, user id 5 and code 0 give 1, 31, 966,
        // 29946 and then 928326.
        int result1 = isEnabled() ? 1 : 0;
        result1 = 31 * result1 + (getUrl() != null ? getUrl().hashCode() : 0);
        result1 = 31 * result1 + (getSecurityProfileId());
        result1 = 31 * result1 + (getName() != null ? getName().hashCode() : 0);
        result1 = 31 * result1 + getMaxAge();
        return result1;
    }

    @Override
    public String toString() {
        return "AuthenticationResponse{" +
                "result=" + result +
                ", token=" + token +
                ", userId=" + userId +
                ", message=" + message +
                ", code=" + code +
                '}';
    }
}
