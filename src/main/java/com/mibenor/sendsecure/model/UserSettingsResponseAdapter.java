package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.naming.b_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

public class UserSettingsResponseAdapter extends com.dralanor.scratch.core.h.f {
	private static DateTimeDeserializer.IsoDateParser dateAdapter = new DateTimeDeserializer.IsoDateParser();
	private static DateTimeSerializer.DateWriter isoDateAdapter = new DateTimeSerializer.DateWriter();
	
	/**
	 * Returns null for null settings. Null dates, filter, language and link are left out, while
	 * the five booleans and the delay are always written, even when false or 0.
	 */
	public static c_2 serialize(final UserSettingsResponse userSettings, final h output) {
		h_2.a(output);
		if (userSettings == null) {
			return null;
		}
		if (userSettings.getCreatedAt() != null) {
			isoDateAdapter.write(output, "created_at", userSettings.getCreatedAt());
		}
		if (userSettings.getUpdatedAt() != null) {
			isoDateAdapter.write(output, "updated_at", userSettings.getUpdatedAt());
		}
		output.a("mask_note", userSettings.isMaskNote());
		output.a("open_first_transaction", userSettings.isOpenFirstTransaction());
		output.a("mark_as_read", userSettings.isMarkAsRead());
		output.a("mark_as_read_delay", userSettings.getMarkAsReadDelay());
		output.a("remember_key", userSettings.isRememberKey());
		output.a("always_promote_user_participant", userSettings.isAlwaysPromoteUserParticipant());
		if (userSettings.getDefaultFilter() != null) {
			output.a("default_filter", userSettings.getDefaultFilter() != null ? userSettings.getDefaultFilter().a() : null);
		}
		if (userSettings.getRecipientLanguage() != null) {
			output.a("recipient_language", userSettings.getRecipientLanguage());
		}
		if (userSettings.getSecureLink() != null) {
			// The link becomes its own nested tree through SecureLinkAdapter.
			output.a("secure_link", SecureLinkAdapter.toTree(userSettings.getSecureLink()));
		}
		return output;
	}

	public static UserSettingsResponse deserialize(final c_2 json) {
		if (json == null) {
			return null;
		}
		final UserSettingsResponseImpl userSettings = new UserSettingsResponseImpl();
		// Dates go through the shared IsoDateParser for "created_at" and "updated_at".
		userSettings.setCreatedAt(dateAdapter.parseDate(json, "created_at"));
		userSettings.setUpdatedAt(dateAdapter.parseDate(json, "updated_at"));
		userSettings.setMaskNote(json.e("mask_note"));
		userSettings.setOpenFirstTransaction(json.e("open_first_transaction"));
		userSettings.setMarkAsRead(json.e("mark_as_read"));
		userSettings.setMarkAsReadDelay(json.c("mark_as_read_delay"));
		userSettings.setRememberKey(json.e("remember_key"));
		userSettings.setAlwaysPromoteUserParticipant(json.e("always_promote_user_participant"));
		// The filter string is passed to b_2.a with DefaultFilter.values() and null, and the
		// result is stored as is.
		userSettings.setDefaultFilter(b_2.a(json.a("default_filter"), UserSettingsResponse.DefaultFilter.values(), null));
		userSettings.setRecipientLanguage(json.b("recipient_language"));
		// A null "secure_link" node gives a null link, because SecureLinkAdapter.deserialize
		// returns null for null.
		userSettings.setSecureLink(SecureLinkAdapter.deserialize(json.h("secure_link")));
		return userSettings;
	}

	public static c_2 toTree(final UserSettingsResponse userSettings) {
		return serialize(userSettings, a_2.a().b());
	}

	public UserSettingsResponse read(final f document) {
		return deserialize(document.a());
	}

	public String toJson(final UserSettingsResponse userSettings) {
		return toTree(userSettings).toString();
	}

	@Override
	public String a(Object o) {
		return toJson((UserSettingsResponse) o);
	}

	@Override
	public Object b(f document) {
		return read(document);
	}

	/**
	 * Converts the nested link on its own, so the same shape is written and read wherever it
	 * appears.
	 */
	public static class SecureLinkAdapter {
		public static c_2 toTree(final UserSettingsResponse.SecureLink secureLink) {
			return serialize(secureLink, a_2.a().b());
		}

		public static c_2 serialize(final UserSettingsResponse.SecureLink secureLink, final h output) {
			h_2.a(output);
			if (secureLink == null) {
				return null;
			}
			// enabled and security_profile_id are always written, and url only when it is
			// non-null.
			output.a("enabled", secureLink.isEnabled());
			if (secureLink.getUrl() != null) {
				output.a("url", secureLink.getUrl());
			}
			output.a("security_profile_id", secureLink.getSecurityProfileId());
			return output;
		}

		public static UserSettingsResponse.SecureLink deserialize(final c_2 json) {
			if (json == null) {
				return null;
			}
			final UserSettingsResponseImpl.SecureLinkImpl secureLink = new UserSettingsResponseImpl.SecureLinkImpl();
			secureLink.setEnabled(json.e("enabled"));
			secureLink.setUrl(json.b("url"));
			secureLink.setSecurityProfileId(json.c("security_profile_id"));
			return secureLink;
		}
	}
}
