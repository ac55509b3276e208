/*
 * Converts an authentication request body to and from a JSON tree with snake_case keys, and serves
 * as an HTTP body encoder for it. Writing runs encode, then toJson, then toTree, then serialize
 * into a fresh JSON object. Reading runs deserialize(JsonDocument), then read, then the static
 * deserialize on the document root, which fills an AuthenticationBodyImpl. The class keeps no
 * state between calls.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class AuthenticationBodyAdapter extends com.dralanor.scratch.core.http.BodyEncoder {
	public static JsonObject serialize(final AuthenticationBody authenticationBody, final MutableJsonObject output) {
		// The output object is checked before the body, so it is required even when the body is
		// null; in that case nothing is written and null is returned.
		Validate.notNull(output);
		if (authenticationBody == null) {
			return null;
		}
		// Each null field is left out rather than written as null, so a body with only username
		// and password set yields just those two keys.
		if (authenticationBody.getPermalink() != null) {
			output.putString("permalink", authenticationBody.getPermalink());
		}
		if (authenticationBody.getUsername() != null) {
			output.putString("username", authenticationBody.getUsername());
		}
		if (authenticationBody.getPassword() != null) {
			output.putString("password", authenticationBody.getPassword());
		}
		if (authenticationBody.getApplicationType() != null) {
			output.putString("application_type", authenticationBody.getApplicationType());
		}
		if (authenticationBody.getDeviceId() != null) {
			output.putString("device_id", authenticationBody.getDeviceId());
		}
		if (authenticationBody.getDeviceName() != null) {
			output.putString("device_name", authenticationBody.getDeviceName());
		}
		if (authenticationBody.getOtp() != null) {
			output.putString("otp", authenticationBody.getOtp());
		}
		return output;
	}

	public static AuthenticationBody deserialize(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final AuthenticationBodyImpl authenticationBody = new AuthenticationBodyImpl();
		// Each key is read with getNullableString and stored as-is, under the same seven keys that
		// serialize writes.
		authenticationBody.setPermalink(json.getNullableString("permalink"));
		authenticationBody.setUsername(json.getNullableString("username"));
		authenticationBody.setPassword(json.getNullableString("password"));
		authenticationBody.setApplicationType(json.getNullableString("application_type"));
		authenticationBody.setDeviceId(json.getNullableString("device_id"));
		authenticationBody.setDeviceName(json.getNullableString("device_name"));
		authenticationBody.setOtp(json.getNullableString("otp"));
		return authenticationBody;
	}

	public static JsonObject toTree(final AuthenticationBody authenticationBody) {
		return serialize(authenticationBody, ScratchConfiguration.getJsonFactory().createObject());
	}

	public AuthenticationBody read(final JsonDocument document) {
		return deserialize(document.getRoot());
	}

	public String toJson(final AuthenticationBody authenticationBody) {
		return toTree(authenticationBody).toString();
	}

	@Override
	public String encode(Object o) {
		return toJson((AuthenticationBody) o);
	}

	@Override
	public Object deserialize(JsonDocument document) {
		return read(document);
	}
}
