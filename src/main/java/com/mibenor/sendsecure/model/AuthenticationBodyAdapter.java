package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

public class AuthenticationBodyAdapter extends com.dralanor.scratch.core.h.f {
	/**
	 * Returns null for a null body. Each null field is left out of the output rather than written
	 * as null.
	 */
	public static c_2 serialize(final AuthenticationBody authenticationBody, final h output) {
		h_2.a(output);
		if (authenticationBody == null) {
			return null;
		}
		if (authenticationBody.getPermalink() != null) {
			output.a("permalink", authenticationBody.getPermalink());
		}
		if (authenticationBody.getUsername() != null) {
			output.a("username", authenticationBody.getUsername());
		}
		if (authenticationBody.getPassword() != null) {
			output.a("password", authenticationBody.getPassword());
		}
		if (authenticationBody.getApplicationType() != null) {
			output.a("application_type", authenticationBody.getApplicationType());
		}
		if (authenticationBody.getDeviceId() != null) {
			output.a("device_id", authenticationBody.getDeviceId());
		}
		if (authenticationBody.getDeviceName() != null) {
			output.a("device_name", authenticationBody.getDeviceName());
		}
		if (authenticationBody.getOtp() != null) {
			output.a("otp", authenticationBody.getOtp());
		}
		return output;
	}

	/**
	 * Fields are read by their snake_case keys, the same keys serialize writes.
	 */
	public static AuthenticationBody deserialize(final c_2 json) {
		if (json == null) {
			return null;
		}
		final AuthenticationBodyImpl authenticationBody = new AuthenticationBodyImpl();
		authenticationBody.setPermalink(json.b("permalink"));
		authenticationBody.setUsername(json.b("username"));
		authenticationBody.setPassword(json.b("password"));
		authenticationBody.setApplicationType(json.b("application_type"));
		authenticationBody.setDeviceId(json.b("device_id"));
		authenticationBody.setDeviceName(json.b("device_name"));
		authenticationBody.setOtp(json.b("otp"));
		return authenticationBody;
	}

	public static c_2 toTree(final AuthenticationBody authenticationBody) {
		return serialize(authenticationBody, a_2.a().b());
	}

	public AuthenticationBody read(final f document) {
		return deserialize(document.a());
	}

	public String toJson(final AuthenticationBody authenticationBody) {
		return toTree(authenticationBody).toString();
	}

	@Override
	public String a(Object o) {
		return toJson((AuthenticationBody) o);
	}

	@Override
	public Object b(f document) {
		return read(document);
	}
}
