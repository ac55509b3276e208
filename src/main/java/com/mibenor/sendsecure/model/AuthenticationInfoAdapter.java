/*
 * Maps an authentication result to and from JSON under the keys token, user_id and username, and
 * serves as the HTTP body encoder for it. encode runs through toJson, toTree and serialize into a
 * new JSON object. deserialize(JsonDocument) runs through read into the static deserialize, which
 * builds an AuthenticationInfoImpl. No state is kept between calls.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class AuthenticationInfoAdapter extends com.dralanor.scratch.core.http.BodyEncoder {
	public static JsonObject serialize(final AuthenticationInfo authenticationInfo, final MutableJsonObject output) {
		Validate.notNull(output);
		if (authenticationInfo == null) {
			return null;
		}
		// Null fields are skipped, so only values that are set become keys; a null info returns
		// null without touching output.
		if (authenticationInfo.getToken() != null) {
			output.putString("token", authenticationInfo.getToken());
		}
		if (authenticationInfo.getUserId() != null) {
			output.putString("user_id", authenticationInfo.getUserId());
		}
		if (authenticationInfo.getUsername() != null) {
			output.putString("username", authenticationInfo.getUsername());
		}
		return output;
	}

	public static AuthenticationInfo deserialize(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final AuthenticationInfoImpl authenticationInfo = new AuthenticationInfoImpl();
		authenticationInfo.setToken(json.getNullableString("token"));
		authenticationInfo.setUserId(json.getNullableString("user_id"));
		authenticationInfo.setUsername(json.getNullableString("username"));
		return authenticationInfo;
	}

	public static JsonObject toTree(final AuthenticationInfo authenticationInfo) {
		return serialize(authenticationInfo, ScratchConfiguration.getJsonFactory().createObject());
	}

	public AuthenticationInfo read(final JsonDocument document) {
		return deserialize(document.getRoot());
	}

	public String toJson(final AuthenticationInfo authenticationInfo) {
		return toTree(authenticationInfo).toString();
	}

	@Override
	public String encode(Object o) {
		// Throws ClassCastException unless given an AuthenticationInfo.
		return toJson((AuthenticationInfo) o);
	}

	@Override
	public Object deserialize(JsonDocument document) {
		return read(document);
	}
}
