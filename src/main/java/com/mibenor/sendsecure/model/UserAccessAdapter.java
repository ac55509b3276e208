/*
 * Converts a user access record to and from JSON holding a single role key, and serves as an HTTP
 * body encoder for it. The role is written by its wire name and read back by looking that name up
 * among the UserAccess.Role values.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.naming.Names;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class UserAccessAdapter extends com.dralanor.scratch.core.http.BodyEncoder {
	public static JsonObject serialize(final UserAccess userAccess, final MutableJsonObject output) {
		Validate.notNull(output);
		if (userAccess == null) {
			return null;
		}
		// A null role leaves the key out, so an empty JSON object is returned.
		if (userAccess.getRole() != null) {
			output.putString("role", userAccess.getRole() != null ? userAccess.getRole().getName() : null);
		}
		return output;
	}

	public static UserAccess deserialize(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final UserAccessImpl userAccess = new UserAccessImpl();
		// null is passed as the default value for this lookup.
		userAccess.setRole(Names.findByNameOrDefault(json.getString("role"), UserAccess.Role.values(), null));
		return userAccess;
	}

	public static JsonObject toTree(final UserAccess userAccess) {
		return serialize(userAccess, ScratchConfiguration.getJsonFactory().createObject());
	}

	public UserAccess read(final JsonDocument document) {
		return deserialize(document.getRoot());
	}

	public String toJson(final UserAccess userAccess) {
		return toTree(userAccess).toString();
	}

	@Override
	public String encode(Object o) {
		return toJson((UserAccess) o);
	}

	@Override
	public Object deserialize(JsonDocument document) {
		return read(document);
	}
}
