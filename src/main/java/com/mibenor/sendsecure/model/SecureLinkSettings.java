/*
 * Serializable read-only view of secure link settings: flag, URL, profile id, name and maximum
 * age.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface SecureLinkSettings extends Serializable {
	public boolean isEnabled();

	public String getUrl();

	public int getSecurityProfileId();

	public String getName();

	public int getMaxAge();
}
