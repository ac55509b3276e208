/*
 * Exposes a user's access role. The Role enum gives each constant a lowercase wire name through
 * getName, so USER_PARTICIPANT becomes user_participant.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.naming.Named;
import java.io.Serializable;

public interface UserAccess extends Serializable {

	public Role getRole();

	public enum Role implements Named {
		OWNER("owner"),
		PRIVILEGED("privileged"),
		USER_PARTICIPANT("user_participant");

		private final String value;

		Role(String value) {
			this.value = value;
		}

		@Override
		public String getName() {
			return value;
		}
	}
	
	
}
