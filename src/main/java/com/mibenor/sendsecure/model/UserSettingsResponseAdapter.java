/*
 * Converts a user settings response, including its nested secure link, to and from JSON with
 * snake_case keys, and serves as the HTTP body encoder for it. Writing runs encode, then toJson,
 * then toTree, then serialize. Reading runs deserialize(JsonDocument), then read, then the static
 * deserialize on the root, which fills a UserSettingsResponseImpl. The secure_link object is
 * handled by SecureLinkAdapter in both directions, and the two date helpers are static fields
 * shared by every call.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.naming.Names;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.date.DateWriter;
import com.mibenor.sendsecure.model.date.IsoDateParser;

public class UserSettingsResponseAdapter extends com.dralanor.scratch.core.http.BodyEncoder {
	/**
	 * These static helpers read and write the created_at and updated_at dates; one pair is shared
	 * by all calls.
	 */
	private static IsoDateParser dateAdapter = new IsoDateParser();
	private static DateWriter isoDateAdapter = new DateWriter();
	
	public static JsonObject serialize(final UserSettingsResponse userSettings, final MutableJsonObject output) {
		Validate.notNull(output);
		if (userSettings == null) {
			return null;
		}
		// Dates are written only when set, so a response without timestamps has no created_at or
		// updated_at keys.
		if (userSettings.getCreatedAt() != null) {
			isoDateAdapter.write(output, "created_at", userSettings.getCreatedAt());
		}
		if (userSettings.getUpdatedAt() != null) {
			isoDateAdapter.write(output, "updated_at", userSettings.getUpdatedAt());
		}
		// Primitive fields are always written, so a freshly created response still emits false for
		// each flag and 0 for mark_as_read_delay.
		output.putBoolean("mask_note", userSettings.isMaskNote());
		output.putBoolean("open_first_transaction", userSettings.isOpenFirstTransaction());
		output.putBoolean("mark_as_read", userSettings.isMarkAsRead());
		output.putInt("mark_as_read_delay", userSettings.getMarkAsReadDelay());
		output.putBoolean("remember_key", userSettings.isRememberKey());
		output.putBoolean("always_promote_user_participant", userSettings.isAlwaysPromoteUserParticipant());
		// The filter is written by its wire name, so UNREAD becomes unread.
		if (userSettings.getDefaultFilter() != null) {
			output.putString("default_filter", userSettings.getDefaultFilter() != null ? userSettings.getDefaultFilter().getName() : null);
		}
		if (userSettings.getRecipientLanguage() != null) {
			output.putString("recipient_language", userSettings.getRecipientLanguage());
		}
		if (userSettings.getSecureLink() != null) {
			// The link becomes a nested object that SecureLinkAdapter.toTree builds in its own
			// fresh JSON object.
			output.putObject("secure_link", SecureLinkAdapter.toTree(userSettings.getSecureLink()));
		}
		return output;
	}

	public static UserSettingsResponse deserialize(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final UserSettingsResponseImpl userSettings = new UserSettingsResponseImpl();
		userSettings.setCreatedAt(dateAdapter.parseDate(json, "created_at"));
		userSettings.setUpdatedAt(dateAdapter.parseDate(json, "updated_at"));
		userSettings.setMaskNote(json.getBoolean("mask_note"));
		userSettings.setOpenFirstTransaction(json.getBoolean("open_first_transaction"));
		userSettings.setMarkAsRead(json.getBoolean("mark_as_read"));
		userSettings.setMarkAsReadDelay(json.getInt("mark_as_read_delay"));
		userSettings.setRememberKey(json.getBoolean("remember_key"));
		userSettings.setAlwaysPromoteUserParticipant(json.getBoolean("always_promote_user_participant"));
		// The filter name is looked up among the DefaultFilter values, with null passed as the
		// default.
		userSettings.setDefaultFilter(Names.findByNameOrDefault(json.getString("default_filter"), UserSettingsResponse.DefaultFilter.values(), null));
		userSettings.setRecipientLanguage(json.getNullableString("recipient_language"));
		// SecureLinkAdapter.deserialize returns null when handed null, which leaves secureLink
		// null.
		userSettings.setSecureLink(SecureLinkAdapter.deserialize(json.getObject("secure_link")));
		return userSettings;
	}

	public static JsonObject toTree(final UserSettingsResponse userSettings) {
		return serialize(userSettings, ScratchConfiguration.getJsonFactory().createObject());
	}

	public UserSettingsResponse read(final JsonDocument document) {
		return deserialize(document.getRoot());
	}

	public String toJson(final UserSettingsResponse userSettings) {
		return toTree(userSettings).toString();
	}

	@Override
	public String encode(Object o) {
		return toJson((UserSettingsResponse) o);
	}

	@Override
	public Object deserialize(JsonDocument document) {
		return read(document);
	}

	/**
	 * Handles only the secure link part. Its toTree calls this nested serialize, not the outer
	 * one, because Java resolves the unqualified name in the innermost class that declares it.
	 * enabled and security_profile_id are always written and url only when it is non-null; reading
	 * builds a SecureLinkImpl.
	 */
	public static class SecureLinkAdapter {
		public static JsonObject toTree(final UserSettingsResponse.SecureLink secureLink) {
			return serialize(secureLink, ScratchConfiguration.getJsonFactory().createObject());
		}

		public static JsonObject serialize(final UserSettingsResponse.SecureLink secureLink, final MutableJsonObject output) {
			Validate.notNull(output);
			if (secureLink == null) {
				return null;
			}
			output.putBoolean("enabled", secureLink.isEnabled());
			if (secureLink.getUrl() != null) {
				output.putString("url", secureLink.getUrl());
			}
			output.putInt("security_profile_id", secureLink.getSecurityProfileId());
			return output;
		}

		public static UserSettingsResponse.SecureLink deserialize(final JsonObject json) {
			if (json == null) {
				return null;
			}
			final UserSettingsResponseImpl.SecureLinkImpl secureLink = new UserSettingsResponseImpl.SecureLinkImpl();
			secureLink.setEnabled(json.getBoolean("enabled"));
			secureLink.setUrl(json.getNullableString("url"));
			secureLink.setSecurityProfileId(json.getInt("security_profile_id"));
			return secureLink;
		}
	}
}
