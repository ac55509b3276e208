/*
 * Read-only view of whether user participants are always promoted.
 */
package com.mibenor.sendsecure.model;

public interface UserSettings {

	public boolean isAlwaysPromoteUserParticipant();


}
