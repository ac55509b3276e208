/*
 * Mutable holder of a single role with value equality. It can be created empty or copied from
 * another UserAccess, which copies only the role.
 */
package com.mibenor.sendsecure.model;

public class UserAccessImpl implements UserAccess {
	UserAccess.Role role;


	public UserAccessImpl() {
	}

	public UserAccessImpl(UserAccess userAccess) {
		this();
		setRole(userAccess);
	}

	@Override
	public UserAccess.Role getRole() {
		return role;
	}

	public void setRole(UserAccess.Role role) {
		this.role = role;
	}

	/**
	 * A bare null literal passed to setRole does not compile, because both overloads accept it.
	 * Passing a null UserAccess here, or to the copying constructor, throws NullPointerException.
	 */
	public void setRole(UserAccess userAccess) {
		this.role = userAccess.getRole();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserAccess userAccess = (UserAccess) o;
		if (getRole() != null ? !getRole().equals(userAccess.getRole()) : userAccess.getRole() != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result;
		result = (getRole() != null ? getRole().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "UserAccess{" +
				"role=" + role +
				'}';
	}
}
