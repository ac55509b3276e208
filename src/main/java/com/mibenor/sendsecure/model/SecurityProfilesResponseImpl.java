/*
 * Mutable implementation of SecurityProfilesResponse, filled by
 * SecurityProfilesConverter.fromJson. Equality, hashing and text form use the default id and the
 * profile list.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public class SecurityProfilesResponseImpl implements SecurityProfilesResponse {
  Integer defaultSecurityProfile;

  List<SecurityProfile> securityProfiles;

  @Override
  public Integer getDefaultSecurityProfile() {
    return defaultSecurityProfile;
  }

  public void setDefaultSecurityProfile(Integer defaultSecurityProfile) {
    this.defaultSecurityProfile = defaultSecurityProfile;
  }

  public void setSecurityProfiles(List<SecurityProfile> securityProfiles) {
    this.securityProfiles = securityProfiles;
  }

  @Override
  public List<SecurityProfile> getSecurityProfiles() {
    return securityProfiles;
  }

  /**
   * Returns true if the given object "equals" this instance, comparing by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    // Both fields are compared null-safely. The list comparison follows the List.equals contract,
    // so the same profiles in a different order are unequal.
    SecurityProfilesResponse that = (SecurityProfilesResponse) o;

    if (getDefaultSecurityProfile() != null ? !getDefaultSecurityProfile().equals(that.getDefaultSecurityProfile()) : that.getDefaultSecurityProfile() != null)
      return false;
    if (getSecurityProfiles() != null ? !getSecurityProfiles().equals(that.getSecurityProfiles()) : that.getSecurityProfiles() != null)
      return false;

    return true;
  }

  /**
   * Creates the corresponding "hashCode" for this instance.
   */
  @Override
  public int hashCode() {
    int result = 0;
    // For example, a default of 5 with a null list gives 5, then 31*5 = 155.
    result = 31 * result + (getDefaultSecurityProfile() != null ? getDefaultSecurityProfile().hashCode() : 0);
    result = 31 * result + (getSecurityProfiles() != null ? getSecurityProfiles().hashCode() : 0);
    return result;
  }

  /**
   * Creates the corresponding "toString" for this instance.
   */
  @Override
  public String toString() {
    // The list is printed through its own toString, so each profile's toString appears inline.
    return "SecurityProfilesResponse{" +
        "defaultSecurityProfile=" + defaultSecurityProfile +
        ", securityProfiles=" + securityProfiles +
        '}';
  }
}
