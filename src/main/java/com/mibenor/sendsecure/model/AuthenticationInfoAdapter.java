package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

public class AuthenticationInfoAdapter extends com.dralanor.scratch.core.h.f {
	/**
	 * Returns null for null info. Null fields are left out of the output.
	 */
	public static c_2 serialize(final AuthenticationInfo authenticationInfo, final h output) {
		h_2.a(output);
		if (authenticationInfo == null) {
			return null;
		}
		if (authenticationInfo.getToken() != null) {
			output.a("token", authenticationInfo.getToken());
		}
		if (authenticationInfo.getUserId() != null) {
			output.a("user_id", authenticationInfo.getUserId());
		}
		if (authenticationInfo.getUsername() != null) {
			output.a("username", authenticationInfo.getUsername());
		}
		return output;
	}

	/**
	 * Reads the keys "token", "user_id" and "username", mirroring serialize.
	 */
	public static AuthenticationInfo deserialize(final c_2 json) {
		if (json == null) {
			return null;
		}
		final AuthenticationInfoImpl authenticationInfo = new AuthenticationInfoImpl();
		authenticationInfo.setToken(json.b("token"));
		authenticationInfo.setUserId(json.b("user_id"));
		authenticationInfo.setUsername(json.b("username"));
		return authenticationInfo;
	}

	public static c_2 toTree(final AuthenticationInfo authenticationInfo) {
		return serialize(authenticationInfo, a_2.a().b());
	}

	public AuthenticationInfo read(final f document) {
		return deserialize(document.a());
	}

	public String toJson(final AuthenticationInfo authenticationInfo) {
		return toTree(authenticationInfo).toString();
	}

	@Override
	public String a(Object o) {
		return toJson((AuthenticationInfo) o);
	}

	@Override
	public Object b(f document) {
		return read(document);
	}
}
