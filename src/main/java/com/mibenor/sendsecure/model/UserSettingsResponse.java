/*
 * Read-only view of a user's settings response: timestamps, note and read-marking flags, key
 * memory, promotion flag, default filter, recipient language and a nested secure link.
 * DefaultFilter maps each constant to its lowercase wire name, so IN_PROGRESS becomes in_progress.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.naming.Named;
import java.io.Serializable;
import java.util.Date;

public interface UserSettingsResponse extends Serializable {

	public Date getCreatedAt();

	public Date getUpdatedAt();

	public boolean isMaskNote();
	
	public boolean isOpenFirstTransaction();

	public boolean isMarkAsRead();

	public int getMarkAsReadDelay();

	public boolean isRememberKey();

	public boolean isAlwaysPromoteUserParticipant();

	public DefaultFilter getDefaultFilter();

	public String getRecipientLanguage();

	public SecureLink getSecureLink();

	enum DefaultFilter implements Named {
		EVERYTHING("everything"), IN_PROGRESS("in_progress"), CLOSED("closed"), CONTENT_DELETED("content_deleted"), UNREAD("unread");

		private final String value;

		DefaultFilter(String value) {
			this.value = value;
		}

		@Override
		public String getName() {
			return value;
		}
	}

	/**
	 * The nested link part, with a flag, a URL and a security profile id.
	 */
	public interface SecureLink {

		public boolean isEnabled();

		public String getUrl();

		public int getSecurityProfileId();
	}
}
