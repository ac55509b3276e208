package com.mibenor.sendsecure.model;

/**
 * Credentials and device sent to get a user token.
 */
public interface AuthenticationBody {

	String getPermalink();

	String getUsername();

	String getPassword();

	String getApplicationType();

	/**
	 * Together with the device name, identifies the device that the token is issued for.
	 */
	String getDeviceId();

	String getDeviceName();

	String getOtp();
}
