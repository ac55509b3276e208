/*
 * Mutable bean behind UserSettings for the single promotion flag, with equality, hash and text
 * based on that flag alone.
 */
package com.mibenor.sendsecure.model;

public class UserSettingsImpl implements UserSettings {

	boolean alwaysPromoteUserParticipant;

	public void setAlwaysPromoteUserParticipant(boolean alwaysPromoteUserParticipant) {
		this.alwaysPromoteUserParticipant = alwaysPromoteUserParticipant;
	}

	@Override
	public boolean isAlwaysPromoteUserParticipant() {
		return alwaysPromoteUserParticipant;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass() must match, so another UserSettings implementation with the same flag is
		// still unequal.
		if (o == null || getClass() != o.getClass()) return false;
		UserSettings that = (UserSettings) o;
		if (isAlwaysPromoteUserParticipant() != that.isAlwaysPromoteUserParticipant()) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result;
		// The hash is 1 for true and 0 for false, which agrees with equals.
		result = (isAlwaysPromoteUserParticipant() ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "UserSettings{" +
				"alwaysPromoteUserParticipant=" + alwaysPromoteUserParticipant +
				'}';
	}
}
