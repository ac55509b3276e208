package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.naming.b_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

public class UserAccessAdapter extends com.dralanor.scratch.core.h.f {
	/**
	 * Returns null for a null userAccess, otherwise the same output. The "role" key is left out
	 * when the role is null.
	 */
	public static c_2 serialize(final UserAccess userAccess, final h output) {
		h_2.a(output);
		if (userAccess == null) {
			return null;
		}
		if (userAccess.getRole() != null) {
			output.a("role", userAccess.getRole() != null ? userAccess.getRole().a() : null);
		}
		return output;
	}

	public static UserAccess deserialize(final c_2 json) {
		if (json == null) {
			return null;
		}
		final UserAccessImpl userAccess = new UserAccessImpl();
		// The "role" value is passed to b_2.a with Role.values() and null. The result may be null
		// and is stored as is.
		userAccess.setRole(b_2.a(json.a("role"), UserAccess.Role.values(), null));
		return userAccess;
	}

	public static c_2 toTree(final UserAccess userAccess) {
		// Serializes into a fresh output from a_2.a().b(), so the result is never shared with
		// earlier calls.
		return serialize(userAccess, a_2.a().b());
	}

	public UserAccess read(final f document) {
		return deserialize(document.a());
	}

	public String toJson(final UserAccess userAccess) {
		// Uses toString of the tree returned by toTree.
		return toTree(userAccess).toString();
	}

	@Override
	public String a(Object o) {
		return toJson((UserAccess) o);
	}

	@Override
	public Object b(f document) {
		return read(document);
	}
}
