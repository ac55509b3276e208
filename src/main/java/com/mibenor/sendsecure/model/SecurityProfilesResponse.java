/*
 * Read-only view of a default profile id and the available security profiles.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public interface SecurityProfilesResponse extends Serializable {
  Integer getDefaultSecurityProfile();

  List<SecurityProfile> getSecurityProfiles();
}
