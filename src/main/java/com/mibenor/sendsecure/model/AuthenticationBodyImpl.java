/*
 * Holds the seven string fields of an authentication request body as a mutable bean, with value
 * equality over all of them. A nested builder fills one instance through the setters. The adapter
 * creates instances when reading, and callers can assemble one with AuthenticationBodyBuilder.
 */
package com.mibenor.sendsecure.model;

public class AuthenticationBodyImpl implements AuthenticationBody {

	/**
	 * The fields are package-private and all start null; any of them may stay null, and the
	 * adapter then leaves that key out of the JSON.
	 */
	String permalink;

	String username;

	String password;

	String applicationType;

	String deviceId;

	String deviceName;

	String otp;

	@Override
	public String getPermalink() {
		return permalink;
	}

	public void setPermalink(String permalink) {
		this.permalink = permalink;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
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
	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		AuthenticationBody that = (AuthenticationBody) o;
		if (getPermalink() != null ? !getPermalink().equals(that.getPermalink()) : that.getPermalink() != null)
			return false;
		if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null)
			return false;
		if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null)
			return false;
		if (getApplicationType() != null ? !getApplicationType().equals(that.getApplicationType()) : that.getApplicationType() != null)
			return false;
		if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null)
			return false;
		if (getDeviceName() != null ? !getDeviceName().equals(that.getDeviceName()) : that.getDeviceName() != null)
			return false;
		if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result;
		// Combines the field hashes with the usual 31 multiplier, with null counting as 0, so it
		// agrees with equals. With only permalink "a" set, the result is 97 multiplied by 31 six
		// times, wrapping on int overflow.
		result = (getPermalink() != null ? getPermalink().hashCode() : 0);
		result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
		result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
		result = 31 * result + (getApplicationType() != null ? getApplicationType().hashCode() : 0);
		result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
		result = 31 * result + (getDeviceName() != null ? getDeviceName().hashCode() : 0);
		result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Every field is printed as-is, and nulls appear as the word null.
		return "AuthenticationBody{" +
				"permalink=" + permalink +
				", username=" + username +
				", password=" + password +
				", applicationType=" + applicationType +
				", deviceId=" + deviceId +
				", deviceName=" + deviceName +
				", otp=" + otp +
				'}';
	}

	/**
	 * The builder creates one instance when it is constructed, and each method writes straight
	 * into it and returns the builder for chaining. build hands back that same instance, so later
	 * builder calls still change it and a second build returns the same object.
	 */
	public static class AuthenticationBodyBuilder {
		private final AuthenticationBodyImpl body = new AuthenticationBodyImpl();

		public AuthenticationBodyBuilder permalink(String permalink) {
			body.setPermalink(permalink);
			return this;
		}

		public AuthenticationBodyImpl build() {
			return body;
		}


		public AuthenticationBodyBuilder username(String username) {
			body.setUsername(username);
			return this;
		}


		public AuthenticationBodyBuilder password(String password) {
			body.setPassword(password);
			return this;
		}


		public AuthenticationBodyBuilder applicationType(String applicationType) {
			body.setApplicationType(applicationType);
			return this;
		}

		public AuthenticationBodyBuilder deviceId(String deviceId) {
			body.setDeviceId(deviceId);
			return this;
		}

		public AuthenticationBodyBuilder deviceName(String deviceName) {
			body.setDeviceName(deviceName);
			return this;
		}

		public AuthenticationBodyBuilder otp(String otp) {
			body.setOtp(otp);
			return this;
		}
	}
}
