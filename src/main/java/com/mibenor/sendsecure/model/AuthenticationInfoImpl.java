/*
 * Mutable bean behind AuthenticationInfo that holds a token, user id and username, with null-safe
 * value equality and a builder reached through builder().
 */
package com.mibenor.sendsecure.model;

public class AuthenticationInfoImpl implements AuthenticationInfo {

	String token;

	String userId;

	String username;

	public static AuthenticationInfoBuilder builder() {
		return new AuthenticationInfoBuilder();
	}

	@Override
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// All three fields must match, and a null matches only another null; the getClass() test
		// keeps other AuthenticationInfo implementations unequal.
		AuthenticationInfo that = (AuthenticationInfo) o;
		if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) return false;
		if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) return false;
		if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result;
		// With token "a" (hash 97) and the other fields null, the result is 97 * 31 * 31 = 93217.
		result = (getToken() != null ? getToken().hashCode() : 0);
		result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
		result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "AuthenticationInfo{" +
				"token=" + token +
				", userId=" + userId +
				", username=" + username +
				'}';
	}

	/**
	 * Each method sets a field on one shared instance and returns the builder. build returns that
	 * instance itself, so later builder calls still change the object already handed out.
	 */
	public static class AuthenticationInfoBuilder {
		private final AuthenticationInfoImpl info = new AuthenticationInfoImpl();

		public AuthenticationInfoBuilder token(String token) {
			info.setToken(token);
			return this;
		}

		public AuthenticationInfoImpl build() {
			return info;
		}

		public AuthenticationInfoBuilder userId(String userId) {
			info.setUserId(userId);
			return this;
		}


		public AuthenticationInfoBuilder username(String username) {
			info.setUsername(username);
			return this;
		}
	}
}
